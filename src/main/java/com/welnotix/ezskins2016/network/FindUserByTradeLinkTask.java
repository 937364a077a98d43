/*
 * Looks up a user by a trade link on the server and, on success, records the link, the found user
 * and that user's items in TradeCache. It also stores the link in TradeLinkDatabase when the found
 * user is not the signed-in user. doInBackground rebuilds ApiClient.endpoint with
 * TradeLinkRequestInitializer before calling findUserByTradeLink. deliverResult runs on the UI
 * thread and always finishes by notifying the ListenerRegistry. No progress dialog is shown for
 * this lookup.
 */
package com.welnotix.ezskins2016.network;

import android.content.Context;
import android.os.AsyncTask;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.welnotix.ezskins2016.api.client.CaseSimulatorClient;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.tradelink.TradeLinkDatabase;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;
import java.util.ArrayList;

class FindUserByTradeLinkTask extends AsyncTask {

    final ApiClient owner;
    final String tradeLink;
    /**
     * Used only to get the TradeLinkDatabase instance when the link is saved.
     */
    final Context context;

    FindUserByTradeLinkTask (final ApiClient owner,
                             final String tradeLink,
                             final Context context) {
        this.owner = owner;
        this.tradeLink = tradeLink;
        this.context = context;
    }

    /**
     * Returns status 2002 when the user is not signed in and status 1000 with the exception
     * message on an IOException, so a response always reaches deliverResult.
     */
    protected ApiResponse doInBackground (Object... params) {
        ApiResponse response;

        try {
            if (SessionManager.getInstance().isSignedIn()) {

                // Replaces the shared static endpoint, so later tasks that use ApiClient.endpoint
                // directly also send requests without GZip content.
                ApiClient.endpoint = new CaseSimulatorClient(
                                AndroidHttp.newCompatibleTransport(),
                                new AndroidJsonFactory(),
                                SessionManager.getInstance().getSignInClient())
                        .withRequestInitializer(new TradeLinkRequestInitializer(this))
                        .getApi();

                response = ApiClient.endpoint.findUserByTradeLink(
                        SessionManager.getInstance().getToken(),
                        tradeLink).execute();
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

        // Only registry listeners hear that the lookup started; there is no dialog to show.
        ListenerRegistry.getInstance().notifyStatus("trade-find-user-by-tradeLink");
    }


    protected void deliverResult (final ApiResponse response) {

        if (response.getStatusCode() == 200) {


            // A 200 response without a user skips every cache and database update but still
            // reports success to listeners.
            if (response.getUser() != null) {

                // The last link and the found user are stored before the ownership check, so they
                // are set even when the link belongs to the signed-in user.
                TradeCache.getInstance().setLastTradeLink(tradeLink);
                TradeCache.getInstance().setFoundUser(response.getUser());

                // The ids are compared with equals on their object values, which requires the
                // session to have a current user at this point.
                if (!response.getUser().getId().equals(SessionManager.getInstance().getUser().getId())) {

                    /** save trade URL in DB if it is not our own user **/
                    TradeLinkDatabase
                            .getInstance(context)
                            .saveLink(String.valueOf(response.getUser().getAvatarUrl()),
                                    tradeLink,
                                    response.getUser().getName());
                }

                // A missing item list is stored as a new empty ArrayList, so putUserItems always
                // receives a non-null list for the found user's id.
                if (response.getData().getItems() != null) {
                    TradeCache.getInstance().putUserItems(response.getUser().getId(), response.getData().getItems());
                } else {
                    TradeCache.getInstance().putUserItems(response.getUser().getId(), new ArrayList<>());
                }
            }

            ListenerRegistry.getInstance().notifyStatusData("trade-find-user-by-tradeLink", response);

        } else {
            ListenerRegistry.getInstance().notifyStatusError("trade-find-user-by-tradeLink", response);
        }
    }
}
