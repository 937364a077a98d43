/*
 * Buys a store item by id and quantity for the signed-in session, running the call off the UI
 * thread as an AsyncTask. onPreExecute announces the start under "buy-inventory-system",
 * doInBackground calls sendRequest, and onPostExecute hands its response to handleResult.
 * sendRequest turns a missing session or an IOException into an error status instead of throwing,
 * so handleResult only has to branch on the status code. On 200 the shared inventory and the
 * session user's money are updated before any listener is told.
 */
package com.welnotix.ezskins2016.network;

import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class BuyInventoryItemTask extends AsyncTask<String, Void, ApiResponse> {

    final ApiClient service;

    final StatusListener listener;

    final long itemId;

    final int quantity;

    BuyInventoryItemTask(ApiClient service, StatusListener listener, long itemId, int quantity) {
        this.service = service;
        this.listener = listener;
        this.itemId = itemId;
        this.quantity = quantity;
    }

    @Override
    protected void onPreExecute() {
        if (this.listener != null) {
            this.listener.onStatus("buy-inventory-system");
        }
        // The optional caller listener hears first; the global registry is told in every case.
        ListenerRegistry.getInstance().notifyStatus("buy-inventory-system");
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
            try{
                // Uses the shared static ApiClient.endpoint as it stands and does not build a
                // client, so the request goes through whichever endpoint was last assigned.
                result = ApiClient.endpoint.buyFromSystem(this.itemId, SessionManager.getInstance().getToken(), this.quantity).execute();
            }catch (IOException e){
                result = new ApiResponse();
                // Status 1000 marks an IOException; the message is concatenated with an empty
                // string, so a null message becomes the text "null".
                result.setStatusCode(1000);
                result.setErrorMessage(e.getMessage() + "");
                FileLogger.error(ApiClient.TAG, "Error: " + e.getMessage());
            }
        }else{
            result = new ApiResponse();
            // Status 2002 is returned without any network call when no session is signed in.
            result.setStatusCode(2002);
        }
        return result;
    }

    protected void handleResult(ApiResponse result) {
        if (result.getStatusCode() == 200) {
            if (result.getData().getItems() != null && result.getData().getItems().size() > 0) {
                // Returned items are appended to the INVENTORY group, so two returned items add
                // two entries; a null or empty list leaves it unchanged.
                InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY).addAll(result.getData().getItems());
            }

            if (result.getUser() != null) {
                SessionManager.getInstance().getUser().setMoney(result.getUser().getMoney());
            }
            if (this.listener != null) {
                this.listener.onStatusData("buy-inventory-system", result);
            }
            ListenerRegistry.getInstance().notifyStatusData("buy-inventory-system", result);
        } else {
            if (this.listener != null) {
                this.listener.onStatusError("buy-inventory-system", result);
            }
            ListenerRegistry.getInstance().notifyStatusError("buy-inventory-system", result);
        }
    }
}
