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
    /**
     * Runs when the shown ad closes; null when nothing waits.
     */
    private Runnable afterAd;

    public InterstitialHelper(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Runnable action = afterAd;
                afterAd = null;
                interstitialAd.loadAd(new AdRequest.Builder().build());
                if (action != null) {
                    action.run();
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded ad, then runs afterAd (may be null) when it closes. With no ad loaded, or
     * with the no-ads flag set, afterAd runs at once.
     */
    public void show(Runnable afterAd) {
        if (!EzSkins.getInstance().getComponents().getBoolean("jv7zj57Eeq", false) && interstitialAd.isLoaded()) {
            this.afterAd = afterAd;
            interstitialAd.show();
        } else if (afterAd != null) {
            afterAd.run();
        }
    }
}
