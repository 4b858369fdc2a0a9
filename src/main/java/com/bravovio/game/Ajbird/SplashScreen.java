/*
 * Shows the background with the title centred on a white-cleared screen until the frame times
 * summed in timer reach game.cfg.splashScreenTimer, and then hands the game to a new StartScreen.
 */
package com.bravovio.game.Ajbird;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * The splash screen, shown for cfg.splashScreenTimer seconds before the start screen
 */
public class SplashScreen implements Screen {
	final MainGame game;
	OrthographicCamera camera;

	private float timer; // seconds the splash screen has been shown

	public SplashScreen(MainGame game) {
		this.game = game;
		timer = 0;

		camera = new OrthographicCamera();
		camera.setToOrtho(false, game.cfg.VIEWPORT_W, game.cfg.VIEWPORT_H);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		// The batch belongs to the game, so each frame points it at this screen's camera before
		// drawing.
		game.batch.setProjectionMatrix(camera.combined);

		timer += delta;
		// The switch comes before any drawing and returns at once, so the frame that crosses the
		// limit draws nothing on the cleared screen.
		if (timer >= game.cfg.splashScreenTimer) {
			game.setScreen(new StartScreen(game));
			return;
		}

		game.batch.begin();
		game.batch.draw(game.backgroundT, 0, 0);
		// Half the title's size is taken off the viewport centre: a 400-wide title in a 720-wide
		// viewport starts at x 160.
		game.batch.draw(game.gameTitleT, game.cfg.VIEWPORT_W/2 - game.gameTitleT.getWidth()/2, game.cfg.VIEWPORT_H/2 - game.gameTitleT.getHeight()/2);
		game.batch.end();
	}

	@Override
	public void resize(int width, int height) { }

	@Override
	public void show() { }

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() { }

	@Override
	public void resume() { }

	@Override
	public void dispose() { }
}
