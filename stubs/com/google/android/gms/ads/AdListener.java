package com.google.android.gms.ads;

/**
 * Stand-in for Google's mobile ads: told when an ad has loaded.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
