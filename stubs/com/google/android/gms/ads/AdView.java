// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// serves. A plain blank View: loadAd "loads" nothing and tells the listener, on the main thread
// after loadAd returns, that the ad has loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A banner ad, shown here as an empty view.
 */
public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * As wide as it may be and as high as a phone's smart banner (50 dp); a plain View would take
     * all the height its parent offers and push the screen's content out of sight.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                Math.round(50 * getResources().getDisplayMetrics().density));
    }

    /**
     * The blank ad is ready at once; the listener hears of it from the main thread's queue.
     */
    public void loadAd(AdRequest request) {
        // Nothing here checks that the size and ad unit id were set; the real AdView throws
        // IllegalStateException when loadAd comes first.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
