/*
 * Requests the price history of one item and reports the result both to an optional listener
 * passed in and to the global ListenerRegistry. Nothing is cached; the response is only passed on.
 * doInBackground calls marketPriceHistory on the current ApiClient.endpoint with the session token
 * and the item, and deliverResult routes the outcome by status code.
 */
package com.welnotix.ezskins2016.network;

import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class PriceHistoryTask extends AsyncTask {

    final ApiClient owner;
    final Item item;
    /**
     * May be null; then only the ListenerRegistry is notified at each stage.
     */
    final StatusListener listener;

    PriceHistoryTask (final ApiClient owner,
                      final StatusListener listener,
                      final Item item) {
        this.owner = owner;
        this.listener = listener;
        this.item = item;
    }

    /**
     * Gives status 2002 when the user is not signed in and status 1000 with the exception message
     * on an IOException, so deliverResult always has a response to inspect.
     */
    protected ApiResponse doInBackground (Object... params) {
        ApiResponse response;

        try {
            if (SessionManager.getInstance().isSignedIn()) {
                response = ApiClient.endpoint.marketPriceHistory(SessionManager.getInstance().getToken(), item).execute();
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

        // At start the registry is notified before the direct listener; in deliverResult the order
        // is reversed, with the direct listener first.
        ListenerRegistry.getInstance().notifyStatus("get-item-price-history");
        if (listener != null) {
            listener.onStatus("get-item-price-history");
        }
    }

    protected void deliverResult (final ApiResponse response) {

        // Any status other than 200, including the locally made 2002 and 1000, goes to the error
        // callbacks.
        if (response.getStatusCode() == 200) {

            if (listener != null) {
                listener.onStatusData("get-item-price-history", response);
            }

            ListenerRegistry.getInstance().notifyStatusData("get-item-price-history", response);

        } else {

            if (listener != null) {
                listener.onStatusError("get-item-price-history", response);
            }

            ListenerRegistry.getInstance().notifyStatusError("get-item-price-history", response);
        }
    }
}
