package com.bravovio.game.Ajbird;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravovio.game.Ajbird.phone.Phone;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    private Phone phone;

    @After
    public void off() throws InterruptedException {
        phone.off();
    }

    @Test
    public void pauseResumeAndDestroyReachTheBanner() {
        phone = new Phone();
        AdView banner = phone.banner();
        phone.controller.pause();
        assertTrue(Phone.<Boolean>field(banner, "paused"));
        phone.controller.resume();
        assertFalse(Phone.<Boolean>field(banner, "paused"));
        phone.activity.finish();
        phone.controller.pause().stop().destroy();
        assertTrue(Phone.<Boolean>field(banner, "destroyed"));
    }
}
