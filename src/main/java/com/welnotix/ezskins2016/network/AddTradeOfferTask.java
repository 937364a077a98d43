/*
 * Submits a new trade offer built by the caller and, on success, puts the offer the server returns
 * at the head of the OFFERS_WANT cache. onPreExecute shows the dialog and announces
 * "trade-add-offer", doInBackground calls addTradeOffer, and deliverResult dismisses the dialog
 * and notifies the ListenerRegistry. Unlike the accept, refuse, delete and trade-link tasks, it
 * does not rebuild ApiClient.endpoint; it uses whatever client is stored there at that moment.
 */
package com.welnotix.ezskins2016.network;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.OfferType;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class AddTradeOfferTask extends AsyncTask {

    final ApiClient owner;
    final TradeOffer tradeOffer;
    final ProgressDialog dialog;

    AddTradeOfferTask (final ApiClient owner,
                       final ProgressDialog dialog,
                       final TradeOffer tradeOffer) {
        this.owner = owner;
        this.dialog = dialog;
        this.tradeOffer = tradeOffer;
    }

    /**
     * Status 2002 is returned when the user is not signed in, and status 1000 with the exception
     * message on an IOException, so deliverResult never receives null.
     */
    protected ApiResponse doInBackground (Object... params) {
        ApiResponse response;

        try {
            if (SessionManager.getInstance().isSignedIn()) {
                response = ApiClient.endpoint.addTradeOffer(SessionManager.getInstance().getToken(), tradeOffer).execute();
            } else {
                response = new ApiResponse();
                response.setStatusCode(2002);
            }
        } catch (IOException e) {
            response = new ApiResponse();
            response.setStatusCode(1000);
            response.setErrorMessage(String.valueOf(e.getMessage()));
            FileLogger.error(ApiClient.TAG, "Error: " + e.getMessage());
        }

        return response;
    }

    protected void onPostExecute (Object result) {
        deliverResult((ApiResponse) result);
    }

    protected void onPreExecute () {
        dialog.show();
        ListenerRegistry.getInstance().notifyStatus("trade-add-offer");
    }

    protected void deliverResult (final ApiResponse response) {

        // Dismissed first so the dialog closes whichever branch follows.
        dialog.dismiss();

        if (response.getStatusCode() == 200) {

            // Index 0 puts the new offer first in the list. If the server returns no offer item,
            // the cache stays unchanged but listeners still get the success notification.
            if (response.getData().getTradeOfferItem() != null) {
                TradeCache.getInstance().getOffers(OfferType.OFFERS_WANT).add(0, response.getData().getTradeOfferItem());
            }

            ListenerRegistry.getInstance().notifyStatusData("trade-add-offer", response);

        } else {
            ListenerRegistry.getInstance().notifyStatusError("trade-add-offer", response);
        }
    }
}
