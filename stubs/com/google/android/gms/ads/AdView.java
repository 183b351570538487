package com.google.android.gms.ads;

/**
 * Stand-in for Google's mobile ads banner view; the app only declares a field of it.
 */
public class AdView {
}
