/*
 * Holds the tunable values the screens read through game.cfg: viewport size, speeds, wall
 * geometry, ad frequency, score labels and font settings.
 */
package com.bravovio.game.Ajbird;

public class Config {

	// Screen settings
	public final float VIEWPORT_W = 720f;
	/**
	 * Both screens set their cameras to this 720 by 1280 world, so every position and size below
	 * is in these units.
	 */
	public final float VIEWPORT_H = 1280f;
	
	public float heroYSpeed = 700f;
	public float backgroundSpeed = 40f;
	public float heroXSpeed = 1000f;
	public float wallDistance = 575f;
	public float wallHeight = 150f;
	public float wallWidth = 75f;
	public float splashScreenTimer = 4f;
	/**
	 * GameScreen requests an interstitial when gamesPlayed is a multiple of this, so with 3 that
	 * happens after games 3, 6, 9 and so on.
	 */
	public int gamesBeforeBanner = 3;
	/**
	 * All three labels are 14 characters long, so the numbers GameoverScreen appends to them start
	 * at the same column.
	 */
	public String scoreStr = "SCORE         ", bestScoreStr = "BEST SCORE    ", newScoreStr = "NEW BEST SCORE";
	
	
	public String rateUrl = "market://details?id=com.bravovio.game.Ajbird";
	public String moregamesUrl = "market://search?q=pub:ExampleDev";	
	public String subjectStr = "Play New Android Game";
	public String bodyStr = "My best score: %d \nTry to beat my Highscore in angry jumper bird Game which can be downloaded for free from here: \n"
		 	+ "https://play.google.com/store/apps/details?id=com.bravovio.game.Ajbird";
	
	public int fontSize = 46;
	public String fontName = "leaguespartan-bold.ttf";

}
