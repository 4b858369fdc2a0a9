package com.bravovio.game.Ajbird;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.bravovio.game.Ajbird.phone.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    private Phone phone;

    @After
    public void off() throws InterruptedException {
        phone.off();
    }

    @Test
    public void pauseStopsTheGameAndTheNextTapOnlyLiftsIt() {
        phone = new Phone();
        MainGame game = phone.game;
        assertTrue(phone.shows(StartScreen.class, 6));
        phone.tap(310, 518); // play
        assertTrue(phone.shows(GameScreen.class, 2));
        GameScreen screen = (GameScreen) game.getScreen();
        Player player = Phone.field(screen, "player");
        Array<Wall> walls = Phone.field(screen, "walls");
        phone.tap(360, 640);
        assertTrue(phone.waitFor(() -> game.score == 1, 2));

        phone.controller.pause().resume();
        assertTrue(phone.waitFor(() -> Phone.<Boolean>field(screen, "pause"), 1));
        float y = player.y, x = walls.first().x;
        assertFalse(phone.waitFor(() -> player.y != y || walls.first().x != x, 0.2f));

        phone.tap(360, 640);
        assertTrue(phone.waitFor(() -> !Phone.<Boolean>field(screen, "pause"), 1));
        assertNotEquals(player.FLYING_RIGHT, player.getState());
        phone.tap(360, 640);
        assertTrue(phone.waitFor(() -> player.getState() == player.FLYING_RIGHT, 1));
    }
}
