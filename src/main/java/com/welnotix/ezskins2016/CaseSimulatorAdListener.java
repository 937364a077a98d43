/*
 * Makes the given ad container visible once an ad finishes loading, after running the base
 * AdListener handler first.
 */
package com.welnotix.ezskins2016;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class CaseSimulatorAdListener extends AdListener {
    final RelativeLayout adLayout;
    final CaseSimulatorActivity activity;

    CaseSimulatorAdListener(CaseSimulatorActivity activity, RelativeLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Visibility changes only on a successful load, so a failed load leaves the container as
        // it was.
        adLayout.setVisibility(View.VISIBLE);
    }
}
