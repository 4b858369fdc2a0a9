/*
 * Stand-in for Google Mobile Ads' AdSize (not on Maven Central; an ad service is not rebuilt).
 * Only the members AndroidLauncher calls.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
