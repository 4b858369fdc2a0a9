/*
 * Stand-in for Google Mobile Ads' AdListener (not on Maven Central; an ad service is not rebuilt).
 * Only the members AndroidLauncher calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
