/*
 * Shows the result of a round with replay and home buttons. The constructor shows the banner,
 * stores a new best score in the preferences and builds the two button tweens. Each render frame
 * maps a touch into world units and clicks any button it hits. The screen switches only once that
 * button reports its click finished. hide disposes the screen, which clears the tween list.
 */
package com.bravovio.game.Ajbird;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

public class GameoverScreen implements Screen {
	
	final MainGame game;
	
	OrthographicCamera camera;
	
	private float gameoverX, gameoverY;
	private String newStr;
	
    private Vector3 touchPos ; // Get touch coordinates
    
    private TweenObj menuButtonTween, replayButtonTween;
    private Array<TweenObj> tweens;

	public GameoverScreen(final MainGame gam) {
		game = gam;
		game.handler.showBanner();
		// The best score is compared and written once, here, so render's later getBestScore calls
		// already return the new value. Otherwise the red line is a single space and shows
		// nothing.
		if (game.score > game.getBestScore())
		{
			game.prefs.putInteger("bestScore", game.score);
			game.prefs.flush();
			newStr = game.cfg.newScoreStr;
		} else {
			newStr = " ";
		}
		
		// Both buttons sit at y 314, the replay button at x 116 and the home button at x 368, in
		// world units.
		replayButtonTween = new TweenObj(game.replayButtonT, 116, 314);
		menuButtonTween = new TweenObj(game.homeButtonT, 368, 314);
		// Create new array with each tween object
		tweens = new Array <TweenObj>();
		tweens.addAll(replayButtonTween, menuButtonTween);
        
		gameoverX = game.cfg.VIEWPORT_W/2 - game.gameoverWindowT.getWidth()/2;
		gameoverY = 344;
		// Get touch coordinates
		touchPos = new Vector3();		
		
		// Set Main camera
		camera = new OrthographicCamera();
		camera.setToOrtho(false, game.cfg.VIEWPORT_W, game.cfg.VIEWPORT_H);
		
        Gdx.input.setCatchBackKey(true);		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(192f/255f, 238f/255f, 252f/255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
	    // Touch coordinates are unprojected into the camera's 720 by 1280 world before testing
	    // each button's rectangle.
	    if(Gdx.input.justTouched()) {
	    		    	
        	touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0); // Get touch coordinates
            camera.unproject(touchPos); // And place it in game context      
            
            // Buttons clicked
            for (TweenObj t : tweens) {
		        if (t.getRect().contains(touchPos.x, touchPos.y))
		        {
		        	t.doClick();    
		        }  
            }
	    }
	    
	    // Changing screens when tween is finished
		if (replayButtonTween.isFinishedClick())
			game.setScreen(new GameScreen(game));
		if (menuButtonTween.isFinishedClick())
			game.setScreen(new StartScreen(game));
		
		// Update tweens
        for (TweenObj t : tweens) {
            t.update(delta);
        }		

		
		game.batch.begin();
		game.batch.draw(game.backgroundT, 0, 0);	
		game.batch.draw(game.leavesBottomT, 0, 0);
		game.batch.draw(game.leavesTopT, 0, game.cfg.VIEWPORT_H - game.leavesTopT.getHeight());
		game.batch.draw(game.gameoverWindowT, gameoverX, gameoverY);
		// The title is inset 30 units from the window's left and top edges.
		game.batch.draw(game.gameoverTitleT, gameoverX + 30, gameoverY + game.gameoverWindowT.getHeight() - game.gameoverTitleT.getHeight() - 30);
		game.batch.draw(game.bigBirdT, game.cfg.VIEWPORT_W/2 - game.bigBirdT.getWidth()/2, 940);
		
	    // Draw buttons
	    for (TweenObj t : tweens) {
	        t.draw(game.batch);
	    }	    

	    // Printing Score and High Scores
        game.font.setColor(Color.RED);
		// The new-best, score and best-score lines sit 180, 240 and 300 units below the window's
		// top, 60 apart.
		game.font.draw(game.batch, newStr, gameoverX + 25, gameoverY + game.gameoverWindowT.getHeight() - 180);        
        game.font.setColor(Color.BLACK);
		game.font.draw(game.batch, game.cfg.scoreStr + game.score, gameoverX + 25, gameoverY + game.gameoverWindowT.getHeight() - 240);
		game.font.draw(game.batch, game.cfg.bestScoreStr + game.getBestScore(), gameoverX + 25, gameoverY + game.gameoverWindowT.getHeight() - 300);
		
		game.batch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {	
		System.out.println("DEBUG: GameoverScreen->Pause()");
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		System.out.println("DEBUG: GameoverScreen->Dispose()");
		// Only the tween list is cleared; the textures drawn here belong to game and are not
		// disposed by this screen.
		tweens.clear();
	}
}
