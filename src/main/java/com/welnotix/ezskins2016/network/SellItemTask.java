/*
 * Lists an inventory item for sale on the market at the given price, without a progress dialog.
 * The optional listener and then the shared ListenerRegistry are told "sell-item" before the call,
 * the request runs on a worker thread, and on status 200 the item is removed from the local
 * inventory. Any other status only produces error callbacks, in the same listener-then-registry
 * order.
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

class SellItemTask extends AsyncTask {
    final ApiClient repository;
    final StatusListener listener;
    final double price;
    final long itemId;

    SellItemTask(ApiClient apiclient, StatusListener statuslistener, long itemId, double price) {
        repository = apiclient;
        listener = statuslistener;
        this.itemId = itemId;
        this.price = price;
    }

    /**
     * Sends the item id, the double price and the session token. It yields status 2002 when signed
     * out and status 1000 with the message on an IOException.
     */
    protected ApiResponse request(String as[])
    {
        ApiResponse response;
        try {
            if (SessionManager.getInstance().isSignedIn()) {
                response = ApiClient.endpoint.marketSellItem(itemId, price, SessionManager.getInstance().getToken()).execute();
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
        if (apiresponse.getStatusCode().intValue() != 200)
        {
            if (listener != null)
            {
                listener.onStatusError("sell-item", apiresponse);
            }
            ListenerRegistry.getInstance().notifyStatusError("sell-item", apiresponse);
            return;
        }
        // The removal uses the task's own itemId rather than anything in the response, so it works
        // even when the response carries no item data.
        InventoryManager.getInstance().removeById(InventoryGroup.INVENTORY, itemId);
        if (listener != null)
        {
            listener.onStatusData("sell-item", apiresponse);
        }
        ListenerRegistry.getInstance().notifyStatusData("sell-item", apiresponse);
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
        if (listener != null)
        {
            listener.onStatus("sell-item");
        }
        ListenerRegistry.getInstance().notifyStatus("sell-item");
    }
}
