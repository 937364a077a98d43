/*
 * Tracks a store purchase started by BuyClickListener. While the request runs, the dialog can't be
 * cancelled and the buy button is disabled and dimmed. Success dismisses the dialog, and an error
 * makes the dialog cancelable again and restores the button.
 */
package com.welnotix.ezskins2016.dialog;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.StatusListener;

class BuyCallback implements StatusListener {
    final BuyClickListener owner;

    BuyCallback(BuyClickListener listener) {
        owner = listener;
    }

    @Override
    public void onStatus(String status) {
        owner.parent.dialog.setCancelable(false);
        owner.parent.dialog.setCanceledOnTouchOutside(false);

        owner.buyButton.setEnabled(false);
        owner.buyButton.setAlpha(0.5f);
    }

    @Override
    public void onStatusData(String status, ApiResponse data) {
        owner.parent.dialog.dismiss();
    }

    @Override
    public void onStatusError(String status, ApiResponse data) {
        owner.parent.dialog.setCancelable(true);
        owner.parent.dialog.setCanceledOnTouchOutside(true);

        owner.buyButton.setEnabled(true);
        owner.buyButton.setAlpha(1.0f);
    }
}
