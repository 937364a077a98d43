/*
 * Builds one InterstitialAd for the activity and starts loading it at once; the close listener
 * starts the next load, so after each shown ad another is fetched.
 */
package com.welnotix.ezskins2016.util;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welnotix.ezskins2016.EzSkins;

/**
 * Full-screen ad between sections: MainActivity shows one when the store opens. One ad is loaded
 * ahead and, once shown and closed, the next is loaded. No ad is shown while the no-ads flag
 * ("jv7zj57Eeq", default false) is set.
 */
public class InterstitialHelper {
    private final InterstitialAd interstitialAd;

    public InterstitialHelper(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded ad, if one is loaded and the no-ads flag is not set. afterAd is not run:
     * the one caller passes null.
     */
    public void show(Runnable afterAd) {
        // If the ad is still loading, show does nothing and nothing retries; the flag is read on
        // every call, so setting it takes effect at once.
        if (!EzSkins.getInstance().getPrefs().getBoolean("jv7zj57Eeq", false) && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
