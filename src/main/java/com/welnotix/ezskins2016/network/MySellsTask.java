/*
 * Loads the signed-in user's market sell listings and stores them as the MY_SELLS inventory group.
 * onPreExecute announces "get-my-sells", doInBackground calls marketMySells on the client
 * currently stored in ApiClient.endpoint, and deliverResult writes the items and tells the
 * ListenerRegistry the outcome. No dialog is involved.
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

class MySellsTask extends AsyncTask {

    final ApiClient owner;

    MySellsTask (final ApiClient owner) {
        this.owner = owner;
    }

    /**
     * Never returns null: status 2002 when the user is not signed in, status 1000 with the
     * exception message on an IOException, otherwise the server's response.
     */
    protected ApiResponse doInBackground (Object... params) {
        ApiResponse response;

        try {
            if (SessionManager.getInstance().isSignedIn()) {
                response = ApiClient.endpoint.marketMySells(SessionManager.getInstance().getToken()).execute();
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
        ListenerRegistry.getInstance().notifyStatus("get-my-sells");
    }

    protected void deliverResult (final ApiResponse response) {

        // On a non-200 status the MY_SELLS group keeps its previous contents.
        if (response.getStatusCode() == 200) {

            // The whole MY_SELLS group is replaced in one call with the list the server returned.
            InventoryManager.getInstance().setItems(InventoryGroup.MY_SELLS, response.getData().getItems());

            ListenerRegistry.getInstance().notifyStatusData("get-my-sells", response);

        } else {
            ListenerRegistry.getInstance().notifyStatusError("get-my-sells", response);
        }
    }
}
