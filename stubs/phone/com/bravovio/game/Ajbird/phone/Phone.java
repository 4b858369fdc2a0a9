/*
 * Stand-in for the phone (test scope). Robolectric is the Android host, but it has no window
 * surface, GL thread, media decoder or finger. Phone starts AndroidLauncher, makes its 720 x 1280
 * surface once, then draws frames in real time on a thread of its own, as a phone's GL thread
 * does, while the main looper runs what the game posts to the UI thread. MediaPlayer gets a
 * decoder that takes any file, and a tap is a finger down and up on the game view. What a phone's
 * user sees of a screen, tests read through field.
 */
package com.bravovio.game.Ajbird.phone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.bravovio.game.Ajbird.MainGame;
import com.bravovio.game.Ajbird.android.AndroidLauncher;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class Phone {
    private static final int WIDTH = 720, HEIGHT = 1280;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final MainGame game;
    private final View view;
    private final Thread glThread;
    private volatile boolean on = true;

    public Phone() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
        view = graphics.getView();
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        game = (MainGame) activity.getApplicationListener();
        glThread = new Thread(() -> {
            while (on) {
                graphics.onDrawFrame(gl);
                sleep(16);
            }
        });
        glThread.start();
    }

    /** Runs the main looper until the condition holds; false when it did not within the seconds. */
    public boolean waitFor(BooleanSupplier condition, float seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idle();
            sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Runs the main looper until the game shows a screen of the class; false when it did not. */
    public boolean shows(Class<?> screen, float seconds) {
        return waitFor(() -> screen.isInstance(game.getScreen()), seconds);
    }

    public AdView banner() {
        return (AdView) ((ViewGroup) view.getParent()).getChildAt(1);
    }

    /** A finger down and up at a point of the 720 x 1280 world, whose y counts upward. */
    public void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, HEIGHT - y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, HEIGHT - y, 0));
    }

    /** Waits in real time: Robolectric's SystemClock.sleep only moves its own clock on. */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void off() throws InterruptedException {
        on = false;
        glThread.join();
    }
}
