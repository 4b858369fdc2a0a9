/*
 * Plays GameScreen on a Robolectric phone: before each test the app starts, StartScreen appears
 * within six seconds and a tap on play opens GameScreen, and afterwards off stops the drawing
 * thread. Taps use world points whose y counts upward, and (360, 640) is the in-game tap. Private
 * state such as the player, walls and pause flag is read by reflection, and waitFor runs the main
 * looper until a condition holds or its seconds run out.
 */
package com.bravovio.game.Ajbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.utils.Array;
import com.bravovio.game.Ajbird.phone.Phone;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private Phone phone;
    private MainGame game;

    @Before
    public void start() {
        phone = new Phone();
        game = phone.game;
        assertTrue(phone.shows(StartScreen.class, 6));
        phone.tap(310, 518); // play
        assertTrue(phone.shows(GameScreen.class, 2));
    }

    @After
    public void off() throws InterruptedException {
        phone.off();
    }

    @Test
    public void tapsAtTheGapsPassTheWallsThenAnEdgeEndsTheGame() {
        GameScreen screen = (GameScreen) game.getScreen();
        Player player = Phone.field(screen, "player");
        // While a game runs, the banner stays hidden.
        assertTrue(phone.waitFor(() -> phone.banner().getVisibility() == View.GONE, 1));
        phone.tap(360, 640);
        assertTrue(phone.waitFor(() -> game.score == 1, 2));
        Wall next = Phone.field(screen, "nextWall");
        // A hole of n leaves the gap from n - 1 to n wall heights, so its middle is n - 0.5
        // heights: hole 4 with 150-high walls gives 525.
        float gapMiddle = (next.hole - 0.5f) * game.cfg.wallHeight;
        // Waiting until the player's centre is within 10 units of that middle times the second tap
        // to the gap.
        assertTrue(phone.waitFor(() -> Math.abs(player.rect.y + player.rect.height / 2 - gapMiddle) < 10, 2));
        phone.tap(360, 640);
        assertTrue(phone.waitFor(() -> game.score == 2, 2));
        assertTrue(phone.shows(GameoverScreen.class, 5));
        assertEquals(2, game.score);
        // After the second wall is passed, the game ends with the player at the bottom or the top
        // edge.
        assertTrue(player.y == 0 || player.y + player.getCurrentFrame().getRegionHeight() == game.cfg.VIEWPORT_H);
    }

    @Test
    public void aTapAwayFromTheNextGapEndsTheGameOnThatWall() {
        Player player = Phone.field(game.getScreen(), "player");
        phone.tap(360, 640);
        assertTrue(phone.waitFor(() -> game.score == 1, 2));
        phone.tap(360, 640);
        assertTrue(phone.shows(GameoverScreen.class, 5));
        assertEquals(1, game.score);
        // A second tap not timed to the gap ends the game with the player strictly inside the
        // viewport, so it met the wall and not an edge.
        assertTrue(player.y > 0 && player.y + player.getCurrentFrame().getRegionHeight() < game.cfg.VIEWPORT_H);
    }

    @Test
    public void theThirdGameShowsAnInterstitialThenTheGameOverScreen() {
        InterstitialAd interstitial = Phone.field(phone.activity, "interstitial");
        // One centre tap ends each game, and no interstitial may be shown before the last of the
        // gamesBeforeBanner games is over.
        for (int played = 1; played <= game.cfg.gamesBeforeBanner; played++) {
            if (played > 1) {
                phone.tap(136, 334); // replay
                assertTrue(phone.shows(GameScreen.class, 2));
            }
            assertEquals(0, (int) Phone.<Integer>field(interstitial, "shown"));
            phone.tap(360, 640);
            assertTrue(phone.shows(GameoverScreen.class, 5));
        }
        assertEquals(1, (int) Phone.<Integer>field(interstitial, "shown"));
        // Showing clears the loaded flag, so isLoaded being true again means another ad was loaded
        // after the one shown.
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void pauseStopsTheGameAndTheNextTapOnlyLiftsIt() {
        GameScreen screen = (GameScreen) game.getScreen();
        Player player = Phone.field(screen, "player");
        Array<Wall> walls = Phone.field(screen, "walls");
        phone.tap(360, 640);
        assertTrue(phone.waitFor(() -> game.score == 1, 2));

        // Pausing and resuming the activity sets the screen's pause flag, and for 0.2 s after that
        // neither the player's y nor the first wall's x may change.
        phone.controller.pause().resume();
        assertTrue(phone.waitFor(() -> Phone.<Boolean>field(screen, "pause"), 1));
        float y = player.y, x = walls.first().x;
        assertFalse(phone.waitFor(() -> player.y != y || walls.first().x != x, 0.2f));

        // The first tap after a pause only clears the flag and leaves the player's state as it
        // was; a second tap makes it fly right.
        phone.tap(360, 640);
        assertTrue(phone.waitFor(() -> !Phone.<Boolean>field(screen, "pause"), 1));
        assertNotEquals(player.FLYING_RIGHT, player.getState());
        phone.tap(360, 640);
        assertTrue(phone.waitFor(() -> player.getState() == player.FLYING_RIGHT, 1));
    }

    @Test
    public void aBetterScoreIsTheNewBestThenReplayAndHome() {
        phone.tap(360, 640);
        assertTrue(phone.shows(GameoverScreen.class, 5));
        // The first score of 1 beats the stored best, so it becomes the best and the game-over
        // screen shows the new-score text and the banner.
        assertEquals(1, game.getBestScore());
        assertEquals(game.cfg.newScoreStr, Phone.field(game.getScreen(), "newStr"));
        assertTrue(phone.waitFor(() -> phone.banner().getVisibility() == View.VISIBLE, 1));
        String meshes = Mesh.getManagedStatus();

        // A stored best of 5 makes the next score of 1 lower, so the best stays 5 and newStr is a
        // single space.
        game.prefs.putInteger("bestScore", 5).flush();
        phone.tap(136, 334); // replay
        assertTrue(phone.shows(GameScreen.class, 2));
        phone.tap(360, 640);
        assertTrue(phone.shows(GameoverScreen.class, 5));
        assertEquals(1, game.score);
        assertEquals(5, game.getBestScore());
        assertEquals(" ", Phone.field(game.getScreen(), "newStr"));
        assertEquals(meshes, Mesh.getManagedStatus()); // the game's ShapeRenderer is released

        phone.tap(388, 334); // home
        assertTrue(phone.shows(StartScreen.class, 2));
    }
}
