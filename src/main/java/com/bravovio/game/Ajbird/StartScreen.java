/*
 * Menu screen with five animated buttons held as TweenObj instances in one list. Each frame, a
 * fresh touch is converted to camera coordinates and passed as a click to every button whose
 * rectangle contains it. Then each button's finished-click flag picks the action: start
 * GameScreen, open the rate or more-games link, share the best score, or flip and save the sound
 * switch. Every button except Play is reset after acting so its action runs once per click.
 * Drawing of the background, title, buttons and the current and best score follows.
 */
package com.bravovio.game.Ajbird;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

/**
 * The start screen
 */
public class StartScreen implements Screen {
	final MainGame game;
	OrthographicCamera camera;

	private boolean playSound;
	private TweenObj playButtonTween;
	private TweenObj moregamesButtonTween;
	private TweenObj shareButtonTween;
	private TweenObj rateButtonTween;
	private TweenObj soundButtonTween;
	private Array<TweenObj> tweens;
	private Vector3 touchPos; // The position of the finger (where it is on a touch screen)
	
	public StartScreen(MainGame game) {
		this.game = game;
		
		// Cached copy of the saved switch; the sound button updates both this and prefs together.
		playSound = game.prefs.getBoolean("playSound");

		game.handler.showBanner();
		
		// Button positions are in the 720 x 1280 viewport units set on the camera below, which is
		// also how touches are compared.
		playButtonTween = new TweenObj(game.playButtonT, 290, 498);
		moregamesButtonTween = new TweenObj(game.moregamesButtonT, 40, 300);
		shareButtonTween = new TweenObj(game.shareButtonT, 376, 300);
		rateButtonTween = new TweenObj(game.rateButtonT, 540, 300);
		soundButtonTween = new TweenObj(game.soundButtonT, 208, 300);

		tweens = new Array<TweenObj>();
		tweens.addAll(playButtonTween, moregamesButtonTween, shareButtonTween, rateButtonTween, soundButtonTween);

		touchPos = new Vector3();
		camera = new OrthographicCamera();
		// Viewport is 720 x 1280
		camera.setToOrtho(false, game.cfg.VIEWPORT_W, game.cfg.VIEWPORT_H);

		// Stops catching the back key that MainGame caught at startup, leaving it to the platform
		// while this menu is shown.
		Gdx.input.setCatchBackKey(false);
	}
	
	@Override
	public void render (float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		// Checked every frame, so a toggle from the sound button starts or stops the music on the
		// next frame.
		if (playSound)
			game.music.play();
		else
			game.music.stop();

		if (Gdx.input.justTouched()) {
			
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Converts screen pixels (y grows downward) into camera units so they match the button
			// rectangles.
			camera.unproject(touchPos); // for touch screen

			// Checking touch
			for(TweenObj t : tweens){
				// Every button containing the point is clicked, so overlapping rectangles would
				// all react.
				if (t.getRect().contains(touchPos.x, touchPos.y)) {
					t.doClick();
				}
			}
				
		}
		
		// Not reset: switching screens calls hide, which disposes this screen.
		if (playButtonTween.isFinishedClick()) {
			game.setScreen(new GameScreen(game));
		}
		
		if (rateButtonTween.isFinishedClick()) {
			Gdx.net.openURI(game.cfg.rateUrl);
			rateButtonTween.reset();
		}
		
		if (soundButtonTween.isFinishedClick()) {
			
			playSound = !playSound; // This variable also controls music (if its on or off)
			game.prefs.putBoolean("playSound", playSound);
			game.prefs.flush();
			
			soundButtonTween.reset();
		}
		
		if (shareButtonTween.isFinishedClick()) {
			// Reset comes before the handler call, so the flag is already cleared whatever shareIt
			// does.
			shareButtonTween.reset();
			game.handler.shareIt(game.getBestScore(), game.cfg.subjectStr, game.cfg.bodyStr);
		}
		
		if (moregamesButtonTween.isFinishedClick()) {
			moregamesButtonTween.reset();
			Gdx.net.openURI(game.cfg.moregamesUrl);
		}
		
		// Tweens advance after the flag checks, so a click finishing during this update is acted
		// on in the next frame.
		for(TweenObj t : tweens){
			t.update(delta);
		}
		
		game.batch.begin();
		// First drawing the background
		game.batch.draw(game.backgroundT, 0, 0);
		game.batch.draw(game.leavesBottomT, 0, 0); // leaves pic on bottom of the screen
		game.batch.draw(game.bigBirdT, game.cfg.VIEWPORT_W/2 - game.bigBirdT.getWidth()/2, 700);
		// Game title
		game.batch.draw(game.gameTitleT, game.cfg.VIEWPORT_W/2 - game.gameTitleT.getWidth()/2, 965);
		for(TweenObj t : tweens) t.draw(game.batch);
		
		// Showing current score and best score text
		game.font.setColor(Color.BLACK);
		game.font.draw(game.batch, game.cfg.scoreStr + game.score, 20, game.cfg.VIEWPORT_H - 20);
		// Measures the label height to stack the best-score line, e.g. h = 30 puts its baseline at
		// 1280 - 20 - 30 - 10 = 1220.
		game.fontLayout.setText(game.font, game.cfg.bestScoreStr);
		float h = game.fontLayout.height;
		game.font.draw(game.batch, game.cfg.bestScoreStr + game.getBestScore(), 20, game.cfg.VIEWPORT_H - 20 - h - 10);
		game.batch.end();

	}

	@Override
	public void resize(int width, int height) { }

	@Override
	public void show() { }

	@Override
	public void hide() {
		// Disposing on hide means this instance is not reused; a new StartScreen must be created
		// to return here.
		dispose();
	}

	@Override
	public void pause() {
		System.out.println("DEBUG: StartScreen->Pause()");
	}

	@Override
	public void resume() { }

	@Override
	public void dispose() {
		System.out.println("DEBUG: StartScreen->Dispose()");
		// Only empties the list; the button textures belong to MainGame and stay loaded.
		tweens.clear();
	}

}
