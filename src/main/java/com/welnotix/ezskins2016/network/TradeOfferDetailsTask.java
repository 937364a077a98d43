/*
 * Fetches the item details of one trade offer, identified by its id, and stores the two item lists
 * in TradeCache under that id. Listeners are told at start and at the end. doInBackground calls
 * tradeOfferDetails on the current ApiClient.endpoint, and deliverResult caches the data on a 200
 * status before notifying first the optional direct listener and then the ListenerRegistry.
 */
package com.welnotix.ezskins2016.network;

import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class TradeOfferDetailsTask extends AsyncTask {

    final ApiClient owner;
    /**
     * Optional; when null, only the ListenerRegistry receives the status calls.
     */
    final StatusListener listener;
    final long offerId;

    TradeOfferDetailsTask (final ApiClient owner,
                           final StatusListener listener,
                           final long offerId) {
        this.owner = owner;
        this.listener = listener;
        this.offerId = offerId;
    }

    /**
     * Status 2002 is returned when the user is not signed in and status 1000 with the exception
     * message on an IOException, so deliverResult always gets a response.
     */
    protected ApiResponse doInBackground (Object... params) {
        ApiResponse response;

        try {
            if (SessionManager.getInstance().isSignedIn()) {
                response = ApiClient.endpoint.tradeOfferDetails(SessionManager.getInstance().getToken(),
                        offerId).execute();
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
        // Registry first, then the direct listener; deliverResult uses the opposite order.
        ListenerRegistry.getInstance().notifyStatus("trade-offer-details");
        if (listener != null) {
            listener.onStatus("trade-offer-details");
        }
    }

    protected void deliverResult (final ApiResponse response) {

        if (response.getStatusCode() == 200) {

            // The pair is stored before any listener runs, so listeners reacting to the data
            // notification can already read it from TradeCache for this offerId.
            TradeCache.getInstance().putPair(
                    offerId, response.getData().getItems(), response.getData().getWantedItems());

            if (listener != null) {
                listener.onStatusData("trade-offer-details", response);
            }

            ListenerRegistry.getInstance().notifyStatusData("trade-offer-details", response);

        } else {

            // On error nothing is cached for offerId; only the error callbacks run.
            if (listener != null) {
                listener.onStatusError("trade-offer-details", response);
            }

            ListenerRegistry.getInstance().notifyStatusError("trade-offer-details", response);
        }
    }
}
