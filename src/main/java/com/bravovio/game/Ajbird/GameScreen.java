/*
 * Runs one round of play. The constructor builds three walls and puts the player in the first
 * wall's gap. Each render frame scrolls the background and reads touches. While the player flies
 * right it moves the walls left; once a wall is passed it turns the player up or down and appends
 * a new wall. It ends the round on a screen-edge hit or a wall collision, then hands over to
 * GameoverScreen after the explosion finishes. The walls array, the nextWall pointer and the
 * isPlaying and pause flags carry state between frames, and hide disposes the screen's own
 * resources.
 */
package com.bravovio.game.Ajbird;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class GameScreen implements Screen {
		
	final MainGame game;
	
	// GRAPHICS
	OrthographicCamera camera;
	
	// two background copies scrolled one after another
	private float bx1, bx2;

	// Player
	private Player player;
	/**
	 * The wall the player must pass next, tracked by identity so removing walls from the front of
	 * the array does not disturb it.
	 */
	private Wall nextWall;
	
	private ParticleEffect explosionEffect;
    private boolean debugRender;
    private boolean isPlaying = false;
    private boolean pause = false;
    private boolean showingInterstitial = false;
    
    private Array<Wall> walls;
    
    // UTILITY
    private  Vector3 touchPos ; // Get touch coordinates
    
    // Shape
    private ShapeRenderer shapeRender;

	public GameScreen(final MainGame gam) {
		game = gam;
		// gamesPlayed counts every round started and feeds the interstitial frequency check in
		// render.
		game.gamesPlayed++;
		game.handler.hideBanner();
		debugRender = false;
		game.score = 0;
		bx1 = 0;
		bx2 = bx1 + game.backgroundT.getWidth();
		explosionEffect = new ParticleEffect();
		explosionEffect.loadEmitters(Gdx.files.internal("explosion.effect"));
		explosionEffect.loadEmitterImages(Gdx.files.internal(""));

		touchPos = new Vector3();		
		
		// Set Main camera
		camera = new OrthographicCamera();
		camera.setToOrtho(false, game.cfg.VIEWPORT_W, game.cfg.VIEWPORT_H);
		
        Gdx.input.setCatchBackKey(true);

        shapeRender = new ShapeRenderer(); // Shape renderer to debug collision

		walls = new Array<Wall>();		
		
		walls.add(new Wall(game));
		// The first wall always has its gap in slot 5, which spans y 600 to 750 with the default
		// wallHeight of 150.
		walls.peek().x = 315 + 2;
		walls.peek().setHole(5);	
		nextWall = walls.first();
		
		// Set direction of the second wall
		Random rand = new Random();
		// nextInt(8)+1 gives 1 to 8; 5 is remapped to 2 so the second gap never matches the first,
		// and the later 1 to 2 clamp makes the range 2, 3, 4, 6, 7 or 8.
		int newHole = rand.nextInt(8)+1;
		if (newHole == 5) {
			newHole = 2;
		}		
		
		// direction on a wall means the following wall's gap lies higher, so passing that wall
		// sends the player up. For example, a second hole of 7 against 5 gives true.
		if (newHole > walls.first().hole) {
			walls.first().direction = true;
		} else {
			walls.first().direction = false;
		}
		
		walls.add(new Wall(game));
		// The new wall is shifted from its starting x by the first wall's x plus wallDistance, so
		// it sits one wall spacing to the right.
		walls.peek().x += walls.first().x + game.cfg.wallDistance;		
		if (newHole == 9) {
			newHole = 8;
		}
		if (newHole == 1) {
			newHole = 2;
		}		
		walls.peek().setHole(newHole);
		// Directions alternate from wall to wall, which keeps the gaps swinging between the lower
		// and upper parts of the screen.
		walls.peek().direction = walls.first().direction ? false : true;
		
		generateNextWall();
				
		player = new Player(game);
		// This centres the sprite inside the first gap. With hole 5 it is (5-1)*150 = 600 plus
		// half of whatever is left of 150; for example, a 90-pixel frame gives 600 + 30 = 630.
		player.y = (walls.first().hole-1) * game.cfg.wallHeight + ((game.cfg.wallHeight - player.getCurrentFrame().getRegionHeight())/2);
	}

	/**
	 * Both the edge checks and the collision check in render call this. Each of them first clamps
	 * the player or resets the rectangles, so the same hit does not fire again on the next frame.
	 */
	private void gameOver(boolean expl) {
		player.setState(player.GAME_OVER);
		player.explosion = expl;
		if (player.explosion && !pause)
			playEffect(explosionEffect);		 
		if (game.isSoundPlay())
			game.hitSound.play();
	}	
	
	private void playEffect(ParticleEffect effect) {
		// The effect is centred on the player's sprite, and it is reset before start so it replays
		// from the beginning each time.
		effect.setPosition(player.x + player.getCurrentFrame().getRegionWidth()/2 , player.y+ player.getCurrentFrame().getRegionHeight()/2);
        effect.reset();
        effect.start();
	}
	
	/**
	 * Appends one wall one wallDistance after the current last wall. The last wall's direction
	 * picks the band for the new gap: true gives 5 to 7 and false gives 2 to 4.
	 */
	private void generateNextWall() {
		// Create the next wall after the last one
		Wall oldWall = walls.peek();
		walls.add(new Wall(game));
		walls.peek().x += oldWall.x + game.cfg.wallDistance;	
		// Set wall holes for the new wall
		Random rand = new Random();
		int newHole;
		if (oldWall.direction) {
			// Generate hole in the upper part
			newHole = rand.nextInt(3)+5;
		} else {
			// Generate hole in the lower part
			newHole = rand.nextInt(3)+2;
		}

		if (newHole == 9) {
			newHole = 8;
		}
		if (newHole == 1) {
			newHole = 2;
		}
		walls.peek().setHole(newHole);
		// Flips direction again, so the wall after this one lands in the opposite band.
		walls.peek().direction = oldWall.direction ? false : true;
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(192f/255f, 238f/255f, 252f/255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		//*********************
		//********LOGIC********
		//*********************		
		
		// Background movement magic
        if (isPlaying) {
           	// The two copies leapfrog. When one has moved a full texture width past the left edge,
           	// it is placed right after the other instead of moving that frame.
           	if(bx1 < -(game.backgroundT.getWidth()))
    	        bx1 = bx2+game.backgroundT.getWidth();
           	else
           		bx1 -= delta*game.cfg.backgroundSpeed;
           	
           	if(bx2 < -(game.backgroundT.getWidth()))
        		bx2 = bx1+game.backgroundT.getWidth();
           	else
           		bx2 -= delta*game.cfg.backgroundSpeed;
        }
        
        // Jump start logic
		if (Gdx.input.justTouched()) {
			// Touches are ignored while the player is already flying right or the round is over,
			// so each jump must finish before the next one. The first accepted touch sets
			// isPlaying, which starts the scrolling and hides the tip.
			if (player.getState() != player.GAME_OVER && player.getState() != player.FLYING_RIGHT )
			{
				if(!isPlaying) // The first touch starts the game
				{
					isPlaying = true;
				}	
				//*********************************	            
				// Place all touch events under this line !!!
				//*********************************	            
				touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0); // Get touch coordinates
				camera.unproject(touchPos); // And place it in game context

				// A touch made while paused does not launch the player. The check just below
				// clears pause only after this point, so that touch only resumes the game.
				if (!pause)
				{
					player.setState(player.FLYING_RIGHT);
					if (game.isSoundPlay())
						game.jumpSound.play();
				}
				//*********************************	            
			}
		}		
		if (Gdx.input.justTouched() && pause)
		{
			pause = false;
		}		
		// Move walls
		if (player.getState() == player.FLYING_RIGHT && !pause)
		{
			// The player's forward flight is shown by moving every wall left at heroXSpeed.
			for (Wall w : walls)
			{
				w.x -= delta*game.cfg.heroXSpeed;
			}
		}
		// If wall is passed
		if (player.getState() == player.FLYING_RIGHT && player.x > nextWall.x + 100)
		{ 
			if (nextWall.direction) {
				player.setState(player.FLYING_UP);
			} else {
				player.setState(player.FLYING_DOWN);
			}
			game.score++;
			if (game.isSoundPlay())
				game.passedSound.play();
			generateNextWall();
			nextWall = walls.get(walls.indexOf(nextWall, true) + 1);
		}
		// If first wall is off screen delete him
		if (walls.first().x < -game.cfg.wallDistance)
		{
			walls.removeValue(walls.first(), true);
		}
		// GameOver - Top of the screen
		if (player.y + player.getCurrentFrame().getRegionHeight() > game.cfg.VIEWPORT_H)
		{
			// The player is clamped to the top edge so this condition is false on later frames and
			// gameOver runs once.
			player.y = game.cfg.VIEWPORT_H - player.getCurrentFrame().getRegionHeight();
			gameOver(true);
		}	
		// GameOver - Bottom of the screen
		if (player.y < 0)
		{
			player.y = 0;
			gameOver(true);
		}		
		// Game Over with effect finished
		if (player.getState() == player.GAME_OVER && explosionEffect.isComplete())
		{
			// Show Full-screen add
			if (game.gamesPlayed % game.cfg.gamesBeforeBanner == 0) {
				game.handler.showInterstitials();
				// resume uses this flag to go straight to GameoverScreen if the app was paused
				// while the ad was up.
				showingInterstitial = true;
			}
			
			// Wait until add is shown to finish this screen
			if (game.handler.newScreenIsAvailable())
				game.setScreen(new GameoverScreen(game));
			
		}		
		// Update player
		if (!pause)
		{
			// While paused, the player, the walls and collisions are frozen. Walls stop updating
			// once the round is over, but they are still tested for overlap.
			player.update(delta);			
			for (Wall w : walls)
			{
				if (player.getState() != player.GAME_OVER)
	                w.update();
				if (w.rect1.overlaps(player.rect) || w.rect2.overlaps(player.rect))
				{
					// Reseting wall rectangles
					w.rect1.set(0, 0, 1, 1);
					w.rect2.set(0, 0, 1, 1);				
					gameOver(true);
				}
			}			
		}
		//*********************
		//*******drawing******
		//*********************
		
        // Shape renderer projection for collision debugging
        shapeRender.setProjectionMatrix(camera.combined);        	
		
		game.batch.begin();
		// Draw background images
		game.batch.draw(game.backgroundT, bx1, 20);
		game.batch.draw(game.backgroundT, bx2, 20);
		
		game.batch.draw(game.leavesBottomT, 0, 0);
		game.batch.draw(game.leavesTopT, 0, game.cfg.VIEWPORT_H - game.leavesTopT.getHeight());
		
		// Hero
		if (!player.explosion)
			game.batch.draw(player.getCurrentFrame(), player.x, player.y);
		// Walls
		for (Wall w : walls) {
			// Each wall is drawn as 10 stacked segments of wallHeight. Segment hole-1 is left
			// empty as the gap, hole-2 uses wallBottomT and hole uses wallTopT. For example, hole
			// 5 leaves y 600 to 750 open, with wallBottomT at 450 and wallTopT at 750.
			for (int i = 0; i<10; i++) {
				if (i != w.hole - 1) {
					if (i == w.hole - 2) {
						game.batch.draw(game.wallBottomT, w.x, i * game.cfg.wallHeight);					
					} else
					if (i == w.hole) {
						game.batch.draw(game.wallTopT, w.x, i * game.cfg.wallHeight);					
					} else {
						game.batch.draw(game.wallT, w.x, i * game.cfg.wallHeight);					
					}
				}
			}
		}
		if (!isPlaying)
		{
			game.batch.draw(game.tipT, player.x + player.getCurrentFrame().getRegionWidth() + 15, player.y + 10);			
		}		

		if (player.getState() == player.GAME_OVER)
		{
			// Drawing with delta also advances the particles, which is what lets isComplete in the
			// logic above eventually become true.
			explosionEffect.draw(game.batch, delta);
		}
		
		// The pause overlay appears only after the first touch, because pause is set only while
		// isPlaying is true.
		if (pause && isPlaying)
		{
			game.batch.draw(game.pauseT, game.cfg.VIEWPORT_W/2 - game.pauseT.getWidth()/2, game.cfg.VIEWPORT_H/2 - game.pauseT.getHeight()/2);
		}
		
		// Score texture
		float scoreX = game.cfg.VIEWPORT_W / 2 - game.scoreT.getWidth()/2;
		float scoreY = 1185;
		game.batch.draw(game.scoreT, scoreX, scoreY);
		// Draw score
        game.font.setColor(Color.BLACK);
		// The text is measured to centre it on the score texture. BitmapFont draws from the top of
		// the text, so adding half the layout height centres it vertically.
		game.fontLayout.setText(game.font, Integer.toString(game.score));
		float fontWidth = game.fontLayout.width;
		float fontHeight = game.fontLayout.height;
		game.font.draw(game.batch, Integer.toString(game.score), scoreX + game.scoreT.getWidth()/2 - fontWidth/2 , scoreY + game.scoreT.getHeight()/2 + fontHeight/2);			
		
		game.batch.end();
		// Blending is enabled so the red rectangles are drawn at half opacity over the scene.
		if (debugRender)
		{
			shapeRender.begin(ShapeRenderer.ShapeType.Filled);	        
	        Gdx.gl.glEnable(GL20.GL_BLEND);
	        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);	            
	        shapeRender.setColor(1f, 0f, 0f, 0.5f);
			for (Wall w : walls) {
				shapeRender.rect(w.rect1.x, w.rect1.y, w.rect1.width, w.rect1.height);
				shapeRender.rect(w.rect2.x, w.rect2.y, w.rect2.width, w.rect2.height);
			}
	        shapeRender.rect(player.rect.x, player.rect.y, player.rect.width, player.rect.height);
	        shapeRender.end();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
		// Disposal is tied to hide, so this screen's effect and shape renderer are released when
		// another screen replaces it.
		dispose();
	}

	@Override
	public void pause() {
		System.out.println("DEBUG: GameScreen->Pause()");
		// Pause is set only during a started round that is not over, so pausing on the start tip
		// or during the explosion is not recorded.
		if (isPlaying)
			if (player.getState() != player.GAME_OVER)
				pause = true;
	}

	@Override
	public void resume() {
		if (pause && showingInterstitial)
			game.setScreen(new GameoverScreen(game));		
	}

	@Override
	public void dispose() {
		System.out.println("DEBUG: GameScreen->Dispose()");
		explosionEffect.dispose();
		shapeRender.dispose();
		walls.clear();
	}
}
