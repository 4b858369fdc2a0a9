/*
 * Stand-in for Google Mobile Ads' full-screen ad (not on Maven Central; an ad service is not rebuilt).
 * Only the members AndroidLauncher calls: a loaded ad, once shown, is closed at once; it counts
 * the times it was shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;
    private int shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        shown++;
        if (listener != null) listener.onAdClosed();
    }
}
