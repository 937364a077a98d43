/*
 * Accepts one trade offer on the server in the background, then updates the local caches and
 * notifies listeners on the UI thread. onPreExecute shows the dialog and announces
 * "trade-offer-accept". doInBackground replaces the shared ApiClient.endpoint with a client using
 * AcceptOfferRequestInitializer and calls tradeOfferAccept. onPostExecute passes the result to
 * deliverResult, which edits TradeCache and InventoryManager before telling the ListenerRegistry.
 */
package com.welnotix.ezskins2016.network;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.welnotix.ezskins2016.api.client.CaseSimulatorClient;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.OfferType;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class AcceptTradeOfferTask extends AsyncTask {

    final ApiClient owner;
    final TradeOffer tradeOffer;
    final ProgressDialog dialog;

    AcceptTradeOfferTask (final ApiClient owner,
                          final ProgressDialog dialog,
                          final TradeOffer tradeOffer) {
        this.owner = owner;
        this.dialog = dialog;
        this.tradeOffer = tradeOffer;
    }

    /**
     * Always returns an ApiResponse and never lets an IOException out. A user who is not signed in
     * gets a locally built response with status 2002; an I/O failure gives status 1000 with the
     * exception message; otherwise the server's response is returned.
     */
    protected ApiResponse doInBackground (Object... params) {
        ApiResponse response;

        try {
            if (SessionManager.getInstance().isSignedIn()) {

                // Overwrites the static endpoint that the other tasks share, so tasks that later
                // use ApiClient.endpoint directly also go through this GZip-disabled client.
                ApiClient.endpoint = new CaseSimulatorClient(
                        AndroidHttp.newCompatibleTransport(),
                        new AndroidJsonFactory(),
                        SessionManager.getInstance().getSignInClient())
                        .withRequestInitializer(new AcceptOfferRequestInitializer(this))
                        .getApi();

                response = ApiClient.endpoint.tradeOfferAccept(
                        tradeOffer.getId(),
                        SessionManager.getInstance().getToken()).execute();
            } else {
                response = new ApiResponse();
                response.setStatusCode(2002);
            }
        } catch (IOException e) {
            response = new ApiResponse();
            response.setStatusCode(1000);
            // String.valueOf turns a null exception message into the text "null" instead of
            // leaving the field null.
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
        ListenerRegistry.getInstance().notifyStatus("trade-offer-accept");
    }

    /**
     * Runs on the UI thread through onPostExecute. The dialog is dismissed before branching, so it
     * closes on success and on error alike.
     */
    protected void deliverResult (final ApiResponse response) {

        dialog.dismiss();

        if (response.getStatusCode() == 200) {

            /** remove Offer from our loaded offers **/
            TradeCache.getInstance().removeOfferById(OfferType.OFFERS_GIVE, tradeOffer.getId());

            /** remove the accepted items from our inventory **/
            if (tradeOffer.getIdsWants() != null) {

                // Both id lists are logged only when the wanted-id list is non-null, because they
                // sit inside that check.
                FileLogger.debug(ApiClient.TAG, "getStringIdsWants: " + tradeOffer.getStringIdsWants());
                FileLogger.debug(ApiClient.TAG, "getStringIdsGive: " + tradeOffer.getStringIdsGive());

                // Every id in the wanted list is removed from the INVENTORY group before any
                // returned items are added.
                for (Long id : tradeOffer.getIdsWants()) {
                    InventoryManager.getInstance().removeById(InventoryGroup.INVENTORY, id);
                }
            }

            if (response.getData().getItems() != null) {
                // The server's returned items are inserted at index 0 in their returned order, so
                // they come before existing inventory entries; a null item list leaves the
                // inventory as it is.
                InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY).addAll(0, response.getData().getItems());
            }

            ListenerRegistry.getInstance().notifyStatusData("trade-offer-accept", response);

        } else {

            // For status 5002 or 5004 the offer is still removed from the OFFERS_GIVE cache
            // although the call failed; any other error status leaves the cache unchanged.
            if (response.getStatusCode() == 5002 || response.getStatusCode() == 5004) {
                TradeCache.getInstance().removeOfferById(OfferType.OFFERS_GIVE, tradeOffer.getId());
            }

            ListenerRegistry.getInstance().notifyStatusError("trade-offer-accept", response);
        }
    }
}
