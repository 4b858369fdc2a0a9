package com.bravovio.game.Ajbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
        long start = System.currentTimeMillis();
        phone = new Phone();
        MainGame game = phone.game;

        View content = phone.activity.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) ((android.view.ViewGroup) content).getChildAt(0);
        assertEquals(2, layout.getChildCount());
        assertTrue(layout.getChildAt(1) instanceof AdView);
        int[] rules = ((RelativeLayout.LayoutParams) layout.getChildAt(1).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);

        assertTrue(game.isSoundPlay());
        assertEquals(0, game.getBestScore());

        assertTrue(game.getScreen() instanceof SplashScreen);
        assertTrue(phone.waitFor(() -> game.getScreen() instanceof StartScreen, game.cfg.splashScreenTimer + 2));
        assertFalse((System.currentTimeMillis() - start) / 1000f < game.cfg.splashScreenTimer);
        System.out.println("AndroidLauncher started: " + game.getScreen().getClass().getSimpleName() + " reached");
    }
}
