/*
 * Fetches the signed-in user's data on a background thread and rebuilds the local caches from it.
 * The progress dialog opens in onPreExecute and is dismissed first in handleResult. sendRequest
 * rebuilds the API client into the shared ApiClient.endpoint, so tasks that reuse the endpoint
 * later go through this client. Only the global ListenerRegistry is told, under "synchronize".
 */
package com.welnotix.ezskins2016.network;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.client.CaseSimulatorClient;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.OfferType;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

/**
 * Reloads inventory, offers and the user from the server while a progress dialog shows. The
 * outcome decides whether the inventory counts as synced.
 */
class SynchronizeTask extends AsyncTask<String, Void, ApiResponse> {
    final ApiClient service;

    final ProgressDialog dialog;

    SynchronizeTask(ApiClient service, ProgressDialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    protected void onPreExecute() {
        this.dialog.show();
        ListenerRegistry.getInstance().notifyStatus("synchronize");
    }

    @Override
    protected ApiResponse doInBackground(String... params) {
        return this.sendRequest(params);
    }

    @Override
    protected void onPostExecute(ApiResponse data) {
        this.handleResult(data);
    }

    protected ApiResponse sendRequest(String... params) {
        ApiResponse result;
        if (SessionManager.getInstance().isSignedIn()){
            try {
                final CaseSimulatorClient builder =
                        new CaseSimulatorClient(com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport(),
                                new com.google.api.client.extensions.android.json.AndroidJsonFactory(),
                                SessionManager.getInstance().getSignInClient());
                ApiClient.endpoint = builder
                        .withRequestInitializer(new SynchronizeInitializer(this))
                        .getApi();
                // The session is checked again after the client is built; if it is no longer
                // signed in by then, status 2002 is returned without a call.
                if(SessionManager.getInstance().isSignedIn()) {
                    result = ApiClient.endpoint.synchronize(SessionManager.getInstance().getToken()).execute();
                }else{
                    result = new ApiResponse();
                    result.setStatusCode(2002);
                }
            }catch (IOException e){
                result = new ApiResponse();
                // An IOException becomes status 1000 with its message, or "null" when there is
                // none, and leads handleResult to clear the synced flag.
                result.setStatusCode(1000);
                result.setErrorMessage(e.getMessage() + "");
                FileLogger.error(ApiClient.TAG, "Error: " + e.getMessage());
            }
        }else{
            result = new ApiResponse();
            result.setStatusCode(2002);
        }
        return result;
    }

    protected void handleResult(ApiResponse result) {
        this.dialog.dismiss();
        if (result.getStatusCode() == 200) {
            // Inventory and store items are replaced only when sync data came back; without it
            // both groups keep their old contents.
            if(result.getSync() != null) {
                InventoryManager.getInstance().setItems(InventoryGroup.INVENTORY, result.getSync().getInventoryItems());
                InventoryManager.getInstance().setItems(InventoryGroup.SYSTEM, result.getSync().getStoreItems());
            }

            // MY_SELLS, SEARCH and all offers are cleared on every 200 response, whether or not
            // sync data arrived.
            InventoryManager.getInstance().getItems(InventoryGroup.MY_SELLS).clear();
            InventoryManager.getInstance().getItems(InventoryGroup.SEARCH).clear();
            TradeCache.getInstance().clearOffers();

            // Offers are set after the clear, so each type holds only what this response lists:
            // tradeOffersFrom fills OFFERS_WANT and tradeOffersTo fills OFFERS_GIVE.
            TradeCache.getInstance().setOffers(OfferType.OFFERS_WANT, result.getData().getTradeOffersFrom());
            TradeCache.getInstance().setOffers(OfferType.OFFERS_GIVE, result.getData().getTradeOffersTo());

            if(result.getUser() != null) {
                // The whole session user is replaced by the server's copy when one is returned.
                SessionManager.getInstance().setUser(result.getUser());
            }

            // Set only after every cache is updated, and cleared on any non-200 status, so the
            // flag reflects the last attempt.
            InventoryManager.getInstance().setSynced(true);
            ListenerRegistry.getInstance().notifyStatusData("synchronize", result);
        } else {
            InventoryManager.getInstance().setSynced(false);
            ListenerRegistry.getInstance().notifyStatusError("synchronize", result);
        }
    }
}
