/*
 * Status listener tied to one offer and its OfferDetailsDialog: onStatus shows the dialog's
 * loading layout, and a success or an error hides it again. The status text is never compared, so
 * any status delivered to this listener toggles the layout.
 */
package com.welnotix.ezskins2016.dialog;

import android.view.View;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.StatusListener;

/**
 * Fills the offer dialog's left and right adapters once the request succeeds, and shows the
 * loading layout while it is pending.
 */
class OfferItemsCallback implements StatusListener {
    final OfferDetailsDialog owner;
    final TradeOffer offer;

    OfferItemsCallback(OfferDetailsDialog dialog, TradeOffer offer){
        
        this.owner = dialog;
        this.offer = offer;
    }

    @Override
    public void onStatus(String status) {
        owner.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatusData(String status, ApiResponse response) {
        owner.loadingLayout.setVisibility(View.GONE);
        // Both lists come from TradeCache by offer id. The response object itself is not read.
        owner.leftAdapter.setItems(TradeCache.getInstance().getFirstItems(offer.getId()));
        owner.rightAdapter.setItems(TradeCache.getInstance().getSecondItems(offer.getId()));
    }

    @Override
    public void onStatusError(String status, ApiResponse data) {
        // On error the adapters keep whatever they showed before.
        owner.loadingLayout.setVisibility(View.GONE);
    }
}
