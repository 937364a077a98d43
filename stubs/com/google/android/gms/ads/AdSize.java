// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// serves. Only the banner size the app asks for is kept; the blank AdView is as high as a phone's
// smart banner.
package com.google.android.gms.ads;

/**
 * Size of a banner ad.
 */
public final class AdSize {

    /** Full screen width, height after the screen's height. */
    public static final AdSize SMART_BANNER = new AdSize();

    /**
     * Private here, so no other size can be built; the real AdSize has a public (width, height)
     * constructor.
     */
    private AdSize() {
    }
}
