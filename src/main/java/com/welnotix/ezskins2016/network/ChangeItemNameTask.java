/*
 * Renames an inventory item on the server and mirrors the new custom name locally. The progress
 * dialog is shown and "change-item-name" is announced before the call, and the request runs on a
 * worker thread with the session token. handleResult dismisses the dialog and, on status 200,
 * drops any case the server reports and sets the name on the inventory entry with the same id.
 * Only the shared ListenerRegistry is notified, because this task takes no per-call listener.
 */
package com.welnotix.ezskins2016.network;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class ChangeItemNameTask extends AsyncTask {
    final ApiClient repository;
    final ProgressDialog progressDialog;
    final Item item;
    final String newName;

    ChangeItemNameTask(ApiClient apiclient, ProgressDialog progressdialog, Item item, String newName) {
        repository = apiclient;
        progressDialog = progressdialog;
        this.item = item;
        this.newName = newName;
    }

    /**
     * Follows the same pattern as the other tasks: status 2002 without a network call when signed
     * out, and 1000 plus the message when an IOException occurs.
     */
    protected ApiResponse request(String as[])
    {
        ApiResponse response;
        try {
            if (SessionManager.getInstance().isSignedIn()) {
                // The second argument is always passed as 0L.
                response = ApiClient.endpoint.changeItemName(item.getId(), 0L, newName, SessionManager.getInstance().getToken()).execute();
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
        // The dialog is dismissed before this check, so it closes on both the error path and the
        // success path.
        if (apiresponse.getStatusCode().intValue() != 200)
        {
            ListenerRegistry.getInstance().notifyStatusError("change-item-name", apiresponse);
            return;
        }
        // A positive case id in the response removes that entry from the inventory. A zero or
        // negative id leaves the inventory alone.
        if (apiresponse.getData() != null && apiresponse.getData().getCaseId().longValue() > 0L)
        {
            InventoryManager.getInstance().removeById(InventoryGroup.INVENTORY, apiresponse.getData().getCaseId().longValue());
        }
        // The lookup goes through the inventory by id, so the name lands on whatever object the
        // inventory holds under that id. If no entry matches, nothing is renamed, but success is
        // still announced.
        Item inventoryItem = InventoryManager.getInstance().findById(InventoryGroup.INVENTORY, item.getId().longValue());
        if (inventoryItem != null)
        {
            inventoryItem.setCustomName(newName);
        }
        ListenerRegistry.getInstance().notifyStatusData("change-item-name", apiresponse);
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
        ListenerRegistry.getInstance().notifyStatus("change-item-name");
    }
}
