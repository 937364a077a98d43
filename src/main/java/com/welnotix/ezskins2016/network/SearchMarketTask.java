/*
 * Searches the market for a term and stores the results in the SEARCH inventory group.
 * onPreExecute announces "search-market" and empties that group, the request runs on a worker
 * thread, and handleResult either reports an error or replaces the group with the returned items
 * before notifying. All notifications go through the shared ListenerRegistry.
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

class SearchMarketTask extends AsyncTask {
    final ApiClient repository;
    final String searchTerm;

    SearchMarketTask(ApiClient apiclient, String searchTerm) {
        repository = apiclient;
        this.searchTerm = searchTerm;
    }

    /**
     * Returns status 2002 when signed out and status 1000 with the message on an IOException, so
     * handleResult always receives a response.
     */
    protected ApiResponse request(String as[])
    {
        ApiResponse response;
        try {
            if (SessionManager.getInstance().isSignedIn()) {
                // The third argument is always passed as 0.
                response = ApiClient.endpoint.marketSearch(searchTerm, SessionManager.getInstance().getToken(), 0).execute();
            } else {
                response = new ApiResponse();
                response.setStatusCode(2002);
                return response;
            }
        } catch (IOException ioexception) {
            response = new ApiResponse();
            response.setStatusCode(1000);
            response.setErrorMessage(String.valueOf(ioexception.getMessage()));
            FileLogger.error(ApiClient.TAG, "Error: " + ioexception.getMessage());
        }
        return response;
    }

    protected void handleResult(ApiResponse apiresponse)
    {
        // On an error the SEARCH group stays empty, because it was cleared before the request
        // started.
        if (apiresponse.getStatusCode().intValue() != 200)
        {
            ListenerRegistry.getInstance().notifyStatusError("search-market", apiresponse);
            return;
        } else
        {
            // The group is replaced wholesale with the response's list, not merged with earlier
            // results.
            InventoryManager.getInstance().setItems(InventoryGroup.SEARCH, apiresponse.getData().getItems());
            ListenerRegistry.getInstance().notifyStatusData("search-market", apiresponse);
            return;
        }
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return request((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        handleResult((ApiResponse)obj);
    }

    @Override
    protected void onPreExecute()
    {
        ListenerRegistry.getInstance().notifyStatus("search-market");
        // Clearing happens on the UI thread before the background call, so old results disappear
        // as soon as a new search begins.
        InventoryManager.getInstance().getItems(InventoryGroup.SEARCH).clear();
    }
}
