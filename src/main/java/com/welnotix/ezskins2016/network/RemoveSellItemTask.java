/*
 * Withdraws the player's item from market sale and returns it to the inventory. It follows the
 * same sequence as the buy task: show the dialog and announce "remove-sell-item", run the request
 * on a worker thread, then dismiss the dialog in handleResult and report the outcome. The optional
 * per-call listener is always told before the shared ListenerRegistry, on the error path and on
 * the success path. Unlike buying, a successful response does not touch the session user or money.
 */
package com.welnotix.ezskins2016.network;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class RemoveSellItemTask extends AsyncTask {
    final ApiClient repository;
    final ProgressDialog progressDialog;
    final StatusListener listener;
    final long itemId;

    RemoveSellItemTask(ApiClient apiclient, ProgressDialog progressdialog, StatusListener statuslistener, long itemId) {
        repository = apiclient;
        progressDialog = progressdialog;
        listener = statuslistener;
        this.itemId = itemId;
    }

    /**
     * Produces status 2002 without network access when signed out, and status 1000 with the
     * IOException message on failure.
     */
    protected ApiResponse request(String as[])
    {
        ApiResponse response;
        try {
            if (SessionManager.getInstance().isSignedIn()) {
                response = ApiClient.endpoint.marketRemoveItem(itemId, SessionManager.getInstance().getToken()).execute();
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
        // The dialog closes whatever the outcome, before the status is checked.
        progressDialog.dismiss();
        if (apiresponse.getStatusCode().intValue() != 200)
        {
            if (listener != null)
            {
                listener.onStatusError("remove-sell-item", apiresponse);
            }
            ListenerRegistry.getInstance().notifyStatusError("remove-sell-item", apiresponse);
            return;
        }
        if (apiresponse.getData().getItem() != null)
        {
            // The returned item is appended to the end of the inventory, only when the response
            // includes one.
            InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY).add(apiresponse.getData().getItem());
        }
        if (listener != null)
        {
            listener.onStatusData("remove-sell-item", apiresponse);
        }
        ListenerRegistry.getInstance().notifyStatusData("remove-sell-item", apiresponse);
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
        progressDialog.show();
        if (listener != null)
        {
            listener.onStatus("remove-sell-item");
        }
        ListenerRegistry.getInstance().notifyStatus("remove-sell-item");
    }
}
