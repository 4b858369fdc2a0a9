/*
 * Stand-in for Google Mobile Ads' banner view (not on Maven Central; an ad service is not rebuilt).
 * Only the members AndroidLauncher calls: loading an ad tells the listener it is loaded at once,
 * and pause, resume and destroy are kept as the banner's state.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) listener.onAdLoaded();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
