/*
 * Walks through StartScreen's buttons after the splash screen: sound toggles the setting and the
 * music, share, rate and more games start activities whose intents are checked, and play opens
 * GameScreen.
 */
package com.bravovio.game.Ajbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.bravovio.game.Ajbird.phone.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private Phone phone;

    @After
    public void off() throws InterruptedException {
        phone.off();
    }

    /**
     * Polls for up to two seconds for the next activity the app started; the one-slot array lets
     * the lambda hand the intent out.
     */
    private Intent started() {
        Intent[] intent = new Intent[1];
        assertTrue(phone.waitFor(() -> (intent[0] = shadowOf(phone.activity).getNextStartedActivity()) != null, 2));
        return intent[0];
    }

    @Test
    public void buttonsToggleSoundShareRateOpenMoreGamesAndPlay() {
        phone = new Phone();
        MainGame game = phone.game;
        assertTrue(phone.shows(StartScreen.class, 6));
        assertTrue(phone.waitFor(() -> game.music.isPlaying(), 1));

        phone.tap(228, 320); // sound
        assertTrue(phone.waitFor(() -> !game.isSoundPlay() && !game.music.isPlaying(), 2));
        phone.tap(228, 320);
        assertTrue(phone.waitFor(() -> game.isSoundPlay() && game.music.isPlaying(), 2));

        // The best score is stored just before sharing, so the shared text must carry 7 through
        // bodyStr.
        game.prefs.putInteger("bestScore", 7).flush();
        phone.tap(396, 320); // share
        // Sharing wraps a plain-text send intent, with the subject and body, in a chooser.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(game.cfg.subjectStr, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(String.format(game.cfg.bodyStr, 7), share.getStringExtra(Intent.EXTRA_TEXT));

        // Rate opens rateUrl with a view intent, and more games opens moregamesUrl.
        phone.tap(560, 320); // rate
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(game.cfg.rateUrl), rate.getData());
        phone.tap(60, 320); // more games
        assertEquals(Uri.parse(game.cfg.moregamesUrl), started().getData());

        phone.tap(310, 518); // play
        assertTrue(phone.shows(GameScreen.class, 2));
    }
}
