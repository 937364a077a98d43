/*
 * Buys keys of the given type and quantity for the signed-in session as an AsyncTask, then merges
 * the server's answer into local state. Progress and results reach only the global
 * ListenerRegistry under "buy-key-system"; there is no per-call listener. sendRequest always
 * yields an ApiResponse, turning a missing session into status 2002 and an IOException into 1000.
 * handleResult applies a 200 response by appending returned items to the inventory and copying the
 * user's money.
 */
package com.welnotix.ezskins2016.network;

import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class BuyKeyTask extends AsyncTask<String, Void, ApiResponse> {

    final ApiClient service;

    final long keyType;

    final int quantity;

    BuyKeyTask(ApiClient service, long keyType, int quantity) {
        this.service = service;
        this.keyType = keyType;
        this.quantity = quantity;
    }

    @Override
    protected void onPreExecute() {
        ListenerRegistry.getInstance().notifyStatus("buy-key-system");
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
                // Uses the shared ApiClient.endpoint as last assigned; this task does not build a
                // client of its own.
                result = ApiClient.endpoint.buyKeyByType(this.keyType, SessionManager.getInstance().getToken(), this.quantity).execute();
            }catch (IOException e){
                result = new ApiResponse();
                // An IOException becomes status 1000 with its message, or the text "null" when the
                // exception has none.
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
        if (result.getStatusCode() == 200) {
            if (result.getData().getItems() != null && result.getData().getItems().size() > 0) {
                InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY).addAll(result.getData().getItems());
            }
            if (result.getUser() != null) {
                // Only the money is copied from the returned user; the session user object itself
                // is kept.
                SessionManager.getInstance().getUser().setMoney(result.getUser().getMoney());
            }
            ListenerRegistry.getInstance().notifyStatusData("buy-key-system", result);
        } else {
            ListenerRegistry.getInstance().notifyStatusError("buy-key-system", result);
        }
    }
}
