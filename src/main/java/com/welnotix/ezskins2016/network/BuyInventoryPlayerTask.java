/*
 * Buys a market item for the signed-in player off the UI thread, then applies the result to local
 * state. onPreExecute shows the progress dialog and announces "buy-inventory-player".
 * doInBackground runs request, and onPostExecute passes the response to handleResult. handleResult
 * dismisses the dialog, then either reports an error or adds the bought item to the inventory and
 * updates the stored money. The optional per-call listener and the shared ListenerRegistry both
 * hear each stage, and the listener is always called first.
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

class BuyInventoryPlayerTask extends AsyncTask {
    final ApiClient repository;
    final ProgressDialog progressDialog;
    final StatusListener listener;
    final long itemId;

    BuyInventoryPlayerTask(ApiClient apiclient, ProgressDialog progressdialog, StatusListener statuslistener, long itemId) {
        repository = apiclient;
        progressDialog = progressdialog;
        listener = statuslistener;
        this.itemId = itemId;
    }

    /**
     * Runs on the worker thread and ignores its array. When nobody is signed in it returns a
     * synthetic response with status 2002 and makes no network call. An IOException becomes status
     * 1000 carrying the exception message, so a response object always comes back.
     */
    protected ApiResponse request(String as[])
    {
        ApiResponse response;
        try {
            if (SessionManager.getInstance().isSignedIn()) {
                response = ApiClient.endpoint.marketBuyItem(itemId, SessionManager.getInstance().getToken()).execute();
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
        progressDialog.dismiss();
        // Any status other than 200, including the synthetic 2002 and 1000, stops here after the
        // error callbacks and leaves the inventory and money as they were.
        if (apiresponse.getStatusCode().intValue() != 200)
        {
            if (listener != null)
            {
                listener.onStatusError("buy-inventory-player", apiresponse);
            }
            ListenerRegistry.getInstance().notifyStatusError("buy-inventory-player", apiresponse);
            return;
        }
        if (apiresponse.getData().getItem() != null)
        {
            // The bought item is appended to the end of the inventory group.
            InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY).add(apiresponse.getData().getItem());
        }
        if (apiresponse.getUser() != null)
        {
            // Only the money value is copied into the existing session user; the other fields of
            // the returned user are not applied.
            SessionManager.getInstance().getUser().setMoney(apiresponse.getUser().getMoney());
        }
        if (listener != null)
        {
            listener.onStatusData("buy-inventory-player", apiresponse);
        }
        ListenerRegistry.getInstance().notifyStatusData("buy-inventory-player", apiresponse);
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        // The params array must be a String[] (or null) for this cast to pass, although request
        // never reads it.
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
            listener.onStatus("buy-inventory-player");
        }
        ListenerRegistry.getInstance().notifyStatus("buy-inventory-player");
    }
}
