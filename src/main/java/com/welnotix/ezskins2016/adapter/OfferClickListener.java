/*
 * OffersAdapter gives one instance per bound row to the row and all three buttons, and the id of
 * the clicked view picks the action.
 */
package com.welnotix.ezskins2016.adapter;

import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.dialog.OfferDetailsDialog;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.SoundPlayer;

/**
 * Clicks on one offer row: its buttons answer the offer, the row itself opens the details dialog
 * (which shows itself). The results come back to TradeFragment as trade-offer-* statuses.
 */
class OfferClickListener implements View.OnClickListener {

    final OffersAdapter adapter;
    final TradeOffer offer;

    OfferClickListener(OffersAdapter adapter, TradeOffer offer) {
        this.adapter = adapter;
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        // The sound plays for every branch, including the details dialog.
        SoundPlayer.getInstance().playSound(R.raw.button_click);
        // The row view carries none of these button ids, so its clicks reach default.
        switch (view.getId()) {
            case R.id.offer_accept:
                ApiClient.getInstance().acceptOffer(offer);
                break;
            case R.id.offer_refuse:
                ApiClient.getInstance().refuseOffer(offer);
                break;
            case R.id.offer_delete:
                ApiClient.getInstance().deleteOffer(offer);
                break;
            default:
                // The dialog is built with adapter.incoming, the side this list shows.
                new OfferDetailsDialog(adapter.activity, offer, adapter.incoming);
                break;
        }
    }
}
