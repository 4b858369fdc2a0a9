/*
 * Loads the game's shared resources once in create and exposes them as public fields, so each
 * screen built with this object draws from the same textures, font, sounds, batch and config. The
 * preferences store "game" holds the sound switch and best score. Both keys are seeded on first
 * launch, so getBestScore and isSoundPlay find stored values. After loading, control passes to
 * SplashScreen, and render forwards each frame to whichever screen is set. dispose releases the
 * textures, font, sounds, music and batch loaded here.
 */
package com.bravovio.game.Ajbird;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * The main object, contains all resources
 */
public class MainGame extends Game {
	/**
	 * One batch shared with the screens through this object; StartScreen sets its projection
	 * matrix and calls begin/end on it each frame.
	 */
	public SpriteBatch batch;
	public BitmapFont font;
	/**
	 * Reused to measure text before drawing, for example StartScreen measures the best-score
	 * label's height to place the second line below the first.
	 */
	public GlyphLayout fontLayout;
	/**
	 * Current score shown by StartScreen after cfg.scoreStr; unlike the best score it is not saved
	 * in prefs.
	 */
	public int score;
	public int gamesPlayed;
	public Texture backgroundT;
	public Texture gameTitleT;
	public Texture gameoverTitleT;
	public Texture gameoverWindowT;
	public Texture homeButtonT;
	public Texture playButtonT;
	public Texture rateButtonT;
	public Texture shareButtonT;
	public Texture soundButtonT;
	public Texture moregamesButtonT;
	public Texture replayButtonT;
	public Texture scoreT;
	public Texture bird1T;
	public Texture bird2T;
	public Texture bird3T;
	public Texture bird4T;
	/**
	 * Regions wrapping the four bird textures, used as the frames of Player's flying animation in
	 * this order.
	 */
	public TextureRegion bird1;
	public TextureRegion bird2;
	public TextureRegion bird3;
	public TextureRegion bird4;
	public Texture pauseT;
	public Texture bigBirdT;
	public Texture leavesBottomT;
	public Texture leavesTopT;
	public Texture wallT;
	public Texture wallTopT;
	public Texture wallBottomT;
	public Texture tipT;
	public Music music;
	public Sound hitSound;
	public Sound jumpSound;
	public Sound passedSound;
	/**
	 * Null until create runs, so screens must not be built before that.
	 */
	public Preferences prefs;
	/**
	 * Supplied by the constructor; create and the screens call it for interstitial preloading, the
	 * banner and sharing.
	 */
	public ActionResolver handler;
	public Config cfg;
	
	/**
	 * Only stores the handler; loading waits for create, since libGDX's file, audio and graphics
	 * access are ready only from then on.
	 */
	public MainGame(ActionResolver handler) {
		this.handler = handler;
	}

	@Override
	public void create () {
		prefs = Gdx.app.getPreferences("game");
		handler.preloadInterstitials();
		
		// Seeds defaults on first launch so later getBoolean/getInteger reads return these values;
		// flush writes each one to storage at once.
		if (!prefs.contains("playSound")) {
			prefs.putBoolean("playSound", true);
			prefs.flush();
		}

		if (!prefs.contains("bestScore")) {
			prefs.putInteger("bestScore", 0);
			prefs.flush();
		}

		backgroundT = new Texture(Gdx.files.internal("background.png"));
		gameTitleT = new Texture(Gdx.files.internal("game-title.png"));
		gameoverTitleT = new Texture(Gdx.files.internal("gameover-title.png"));
		gameoverWindowT = new Texture(Gdx.files.internal("gameover-window.png"));
		homeButtonT = new Texture(Gdx.files.internal("home-button.png"));
		playButtonT =  new Texture(Gdx.files.internal("play-button.png"));
		rateButtonT = new Texture(Gdx.files.internal("rate-button.png"));
		shareButtonT = new Texture(Gdx.files.internal("share-button.png"));
		replayButtonT = new Texture(Gdx.files.internal("replay-button.png"));
		soundButtonT = new Texture(Gdx.files.internal("sound-button.png"));
		moregamesButtonT = new Texture(Gdx.files.internal("moregames-button.png"));
		bigBirdT = new Texture(Gdx.files.internal("big-bird.png"));
		pauseT = new Texture(Gdx.files.internal("pause-title.png"));
		leavesBottomT = new Texture(Gdx.files.internal("leaves-bottom.png"));
		leavesTopT = new Texture(Gdx.files.internal("leaves-top.png"));
		wallT = new Texture(Gdx.files.internal("wall.png"));
		wallBottomT = new Texture(Gdx.files.internal("wall-bottom.png"));
		wallTopT = new Texture(Gdx.files.internal("wall-top.png"));
		tipT = new Texture(Gdx.files.internal("tip.png"));
		scoreT = new Texture(Gdx.files.internal("score.png"));
		bird1T = new Texture(Gdx.files.internal("bird-1.png"));
		bird2T = new Texture(Gdx.files.internal("bird-2.png"));
		bird3T = new Texture(Gdx.files.internal("bird-3.png"));
		bird4T = new Texture(Gdx.files.internal("bird-4.png"));
		bird1 = new TextureRegion(bird1T);
		bird2 = new TextureRegion(bird2T);
		bird3 = new TextureRegion(bird3T);
		bird4 = new TextureRegion(bird4T);
		
		// Must exist before the font is generated below, because the font file name and size come
		// from it.
		cfg = new Config();

		// Catches the Android back key from startup; StartScreen turns this off again in its
		// constructor.
		Gdx.input.setCatchBackKey(true);

		batch = new SpriteBatch();
		// The generator is only needed to build the BitmapFont, so it is disposed right after
		// generateFont while the font is kept.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + cfg.fontName));
		FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
		param.size = cfg.fontSize;
		font = generator.generateFont(param);
		font.setColor(Color.BLACK);
		generator.dispose();
		fontLayout = new GlyphLayout();

		// Looping music whose play/stop is driven each frame by StartScreen according to the saved
		// sound switch.
		music = Gdx.audio.newMusic(Gdx.files.internal("music.mp3"));
		music.setLooping(true);
		hitSound = Gdx.audio.newSound(Gdx.files.internal("hit.wav"));
		jumpSound = Gdx.audio.newSound(Gdx.files.internal("jump.wav"));
		passedSound = Gdx.audio.newSound(Gdx.files.internal("passed.wav"));

		// The first screen shown once every resource above is loaded.
		this.setScreen(new SplashScreen(this));
	}
	
	/**
	 * Returns 0 on a fresh install because create seeded the key.
	 */
	public int getBestScore() {
		return prefs.getInteger("bestScore");
	}
	
	public boolean isSoundPlay() {
		return prefs.getBoolean("playSound");
	}

	@Override
	public void render () {
		// Forwards the frame delta to the current screen's render.
		super.render(); 
	}
	
	@Override
	public void dispose() {
		System.out.println("DEBUG: MainGame->Dispose()");
		// Frees what create loaded; fields must not be used after this call.
		font.dispose();
		backgroundT.dispose();
		leavesBottomT.dispose();
		leavesTopT.dispose();
		gameTitleT.dispose();
		bigBirdT.dispose();
		playButtonT.dispose();
		shareButtonT.dispose();
		rateButtonT.dispose();
		soundButtonT.dispose();
		moregamesButtonT.dispose();
		scoreT.dispose();
		wallBottomT.dispose();
		wallTopT.dispose();
		wallT.dispose();
		bird1T.dispose();
		bird2T.dispose();
		bird3T.dispose();
		bird4T.dispose();
		tipT.dispose();
		pauseT.dispose();
		gameoverTitleT.dispose();
		gameoverWindowT.dispose();
		homeButtonT.dispose();
		replayButtonT.dispose();
		music.dispose();
		hitSound.dispose();
		passedSound.dispose();
		jumpSound.dispose();
		batch.dispose();
	}
}
