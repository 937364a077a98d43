// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// serves. The blank ads of this package call onAdLoaded after each load and onAdClosed after an
// interstitial is shown.
package com.google.android.gms.ads;

/**
 * Told about the life of an ad; every method does nothing unless overridden.
 */
public abstract class AdListener {

    /** An ad has loaded. */
    public void onAdLoaded() {
    }

    /** A full-screen ad was closed and the app is shown again. */
    public void onAdClosed() {
    }
}
