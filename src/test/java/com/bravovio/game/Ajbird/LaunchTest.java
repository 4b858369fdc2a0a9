/*
 * Checks what launching AndroidLauncher sets up: a layout holding the game view and a banner,
 * sound on with a best score of 0, and the switch from SplashScreen to StartScreen in real time.
 * It also checks that the activity's pause, resume and destroy reach the banner's paused and
 * destroyed flags.
 */
package com.bravovio.game.Ajbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bravovio.game.Ajbird.phone.Phone;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private Phone phone;

    @After
    public void off() throws InterruptedException {
        phone.off();
    }

    @Test
    public void launchShowsTheSplashScreenThenTheStartScreen() {
        // The clock starts before the phone is built, so the elapsed time covers every splash
        // frame.
        long start = System.currentTimeMillis();
        phone = new Phone();
        MainGame game = phone.game;

        RelativeLayout layout = (RelativeLayout) phone.banner().getParent();
        // The content view's first child holds the game view and the banner, and the banner is
        // pinned to the bottom and centred horizontally.
        assertSame(layout, ((ViewGroup) phone.activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(2, layout.getChildCount());
        int[] rules = ((RelativeLayout.LayoutParams) phone.banner().getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);

        assertTrue(game.isSoundPlay());
        assertEquals(0, game.getBestScore());

        assertTrue(game.getScreen() instanceof SplashScreen);
        assertTrue(phone.shows(StartScreen.class, game.cfg.splashScreenTimer + 2));
        // Frames are drawn with real sleeps, so reaching StartScreen must take at least
        // splashScreenTimer seconds of wall-clock time.
        assertTrue((System.currentTimeMillis() - start) / 1000f >= game.cfg.splashScreenTimer);
        System.out.println("AndroidLauncher started: " + game.getScreen().getClass().getSimpleName() + " reached");
    }

    @Test
    public void pauseResumeAndDestroyReachTheBanner() {
        phone = new Phone();
        AdView banner = phone.banner();
        phone.controller.pause();
        assertTrue(Phone.<Boolean>field(banner, "paused"));
        phone.controller.resume();
        assertFalse(Phone.<Boolean>field(banner, "paused"));
        // The activity is marked finishing before it is run down to destroy.
        phone.activity.finish();
        phone.controller.pause().stop().destroy();
        assertTrue(Phone.<Boolean>field(banner, "destroyed"));
    }
}
