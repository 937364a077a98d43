package com.welnotix.ezskins2016;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.BillingManager;
import com.welnotix.ezskins2016.system.StatusListener;

/**
 * Consumes the purchase by product id only once the server has registered it. Plain status and
 * errors leave it unconsumed.
 */
class PurchaseConsumeCallback implements StatusListener {
    final String productId;
    final MainActivity activity;

    PurchaseConsumeCallback(MainActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onStatus(String status) {

    }

    @Override
    public void onStatusData(String status, ApiResponse data) {
        // Consumption is skipped when no billing processor exists.
        if (BillingManager.getInstance().getBillingProcessor() != null) {
            BillingManager.getInstance().getBillingProcessor().consumePurchase(productId);
        }
    }

    @Override
    public void onStatusError(String status, ApiResponse data) {

    }
}
