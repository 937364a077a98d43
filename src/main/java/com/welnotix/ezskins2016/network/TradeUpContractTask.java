/*
 * Submits a trade-up contract and swaps the contract's input items for the single result locally.
 * The optional listener and then the shared ListenerRegistry are told "trade-up-contract" up
 * front, and the request goes out on a worker thread. On status 200, handleResult appends the
 * returned item, replaces the session user and removes every input item by id before the success
 * callbacks.
 */
package com.welnotix.ezskins2016.network;

import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.ItemRequest;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

class TradeUpContractTask extends AsyncTask {
    final ApiClient repository;
    final StatusListener listener;
    /**
     * Holds the input items to remove after success; each element is cast to Item during removal.
     */
    final ArrayList items;
    /**
     * The body sent to the server, which is separate from the local items list that drives the
     * removals.
     */
    final ItemRequest request;

    TradeUpContractTask(ApiClient apiclient, StatusListener statuslistener, ItemRequest itemrequest, ArrayList arraylist) {
        repository = apiclient;
        listener = statuslistener;
        request = itemrequest;
        items = arraylist;
    }

    /**
     * The server receives only the token and the prepared ItemRequest. Signed-out calls return
     * status 2002, and IOExceptions return status 1000 with the message.
     */
    protected ApiResponse request(String as[])
    {
        ApiResponse response;
        try {
            if (SessionManager.getInstance().isSignedIn()) {
                response = ApiClient.endpoint.tradeUpContract(SessionManager.getInstance().getToken(), request).execute();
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
        // On any non-200 status the input items stay in the inventory, and the only callbacks are
        // error callbacks.
        if (apiresponse.getStatusCode().intValue() != 200)
        {
            if (listener != null)
            {
                listener.onStatusError("trade-up-contract", apiresponse);
            }
            ListenerRegistry.getInstance().notifyStatusError("trade-up-contract", apiresponse);
            return;
        }
        if (apiresponse.getData().getItem() != null)
        {
            InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY).add(apiresponse.getData().getItem());
        }
        if (apiresponse.getUser() != null)
        {
            SessionManager.getInstance().setUser(apiresponse.getUser());
        }
        // The removal happens in the loop's update clause, so the empty body is enough. Each input
        // item is removed by id, and an empty list removes nothing. For example, with three inputs
        // the loop makes three removeById calls after the new item has been appended.
        for (Iterator iterator = items.iterator(); iterator.hasNext(); InventoryManager.getInstance().removeById(InventoryGroup.INVENTORY, ((Item)iterator.next()).getId().longValue())) { }
        // Listeners hear about success only after the inventory and user have been updated, so
        // they see the final state.
        if (listener != null)
        {
            listener.onStatusData("trade-up-contract", apiresponse);
        }
        ListenerRegistry.getInstance().notifyStatusData("trade-up-contract", apiresponse);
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
            listener.onStatus("trade-up-contract");
        }
        ListenerRegistry.getInstance().notifyStatus("trade-up-contract");
    }
}
