// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// serves. A request carries nothing here: every load gives a blank ad.
package com.google.android.gms.ads;

/**
 * One request for an ad, made with {@link Builder}.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an {@link AdRequest}.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
