/*
 * Fetches both trade-offer lists for the signed-in user and replaces the cached copies in
 * TradeCache. onPreExecute announces "get-trade-offers", doInBackground calls getTradeOffers on
 * whatever client is stored in ApiClient.endpoint, and deliverResult stores the lists and notifies
 * the ListenerRegistry. No dialog is shown for this task.
 */
package com.welnotix.ezskins2016.network;

import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.OfferType;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class GetTradeOffersTask extends AsyncTask {

    final ApiClient owner;

    GetTradeOffersTask (final ApiClient owner) {
        this.owner = owner;
    }

    /**
     * Status 2002 when the user is not signed in and status 1000 with the exception message on an
     * IOException, so the caller always receives a response.
     */
    protected ApiResponse doInBackground (Object... params) {
        ApiResponse response;

        try {
            if (SessionManager.getInstance().isSignedIn()) {
                response = ApiClient.endpoint.getTradeOffers(SessionManager.getInstance().getToken()).execute();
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
        ListenerRegistry.getInstance().notifyStatus("get-trade-offers");
    }

    protected void deliverResult (final ApiResponse response) {

        // Only a 200 status replaces the cached lists; on error the previous offers stay in
        // TradeCache.
        if (response.getStatusCode() == 200) {

            // Each server list replaces the cached one as a whole. Offers "from" go to OFFERS_WANT
            // and offers "to" go to OFFERS_GIVE, the same types the delete task and the accept and
            // refuse tasks remove single offers from.
            TradeCache.getInstance().setOffers(OfferType.OFFERS_WANT,
                    response.getData().getTradeOffersFrom());
            TradeCache.getInstance().setOffers(OfferType.OFFERS_GIVE,
                    response.getData().getTradeOffersTo());

            ListenerRegistry.getInstance().notifyStatusData("get-trade-offers", response);

        } else {
            ListenerRegistry.getInstance().notifyStatusError("get-trade-offers", response);
        }
    }
}
