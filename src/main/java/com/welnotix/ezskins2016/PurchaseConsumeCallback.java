package com.welnotix.ezskins2016;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.BillingManager;
import com.welnotix.ezskins2016.system.StatusListener;

/**
 * Consumes the purchase token only on a successful status. Plain status and errors leave it
 * unconsumed.
 */
class PurchaseConsumeCallback implements StatusListener {
    final String purchaseToken;
    final MainActivity activity;

    PurchaseConsumeCallback(MainActivity activity, String purchaseToken) {
        this.activity = activity;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public void onStatus(String status) {

    }

    @Override
    public void onStatusData(String status, ApiResponse data) {
        // Consumption is skipped when no billing processor exists.
        if (BillingManager.getInstance().getBillingProcessor() != null) {
            BillingManager.getInstance().getBillingProcessor().consumePurchase(purchaseToken);
        }
    }

    @Override
    public void onStatusError(String status, ApiResponse data) {

    }
}
