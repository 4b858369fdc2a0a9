/*
 * Stand-in for Google Mobile Ads' AdRequest (not on Maven Central; an ad service is not rebuilt).
 * Only the members AndroidLauncher calls.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
