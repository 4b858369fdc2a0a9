package com.bravovio.game.Ajbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bravovio.game.Ajbird.phone.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameoverScreenTest {
    private Phone phone;

    @After
    public void off() throws InterruptedException {
        phone.off();
    }

    @Test
    public void aBetterScoreIsTheNewBestThenReplayAndHome() {
        phone = new Phone();
        MainGame game = phone.game;
        assertTrue(phone.shows(StartScreen.class, 6));
        phone.tap(310, 518); // play
        assertTrue(phone.shows(GameScreen.class, 2));
        phone.tap(360, 640);
        assertTrue(phone.shows(GameoverScreen.class, 5));
        assertEquals(1, game.getBestScore());
        assertEquals(game.cfg.newScoreStr, Phone.field(game.getScreen(), "newStr"));
        assertTrue(phone.waitFor(() -> phone.banner().getVisibility() == View.VISIBLE, 1));

        game.prefs.putInteger("bestScore", 5).flush();
        phone.tap(136, 334); // replay
        assertTrue(phone.shows(GameScreen.class, 2));
        phone.tap(360, 640);
        assertTrue(phone.shows(GameoverScreen.class, 5));
        assertEquals(1, game.score);
        assertEquals(5, game.getBestScore());
        assertEquals(" ", Phone.field(game.getScreen(), "newStr"));

        phone.tap(388, 334); // home
        assertTrue(phone.shows(StartScreen.class, 2));
    }
}
