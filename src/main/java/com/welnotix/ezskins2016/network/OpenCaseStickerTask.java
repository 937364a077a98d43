/*
 * Opens a sticker capsule for the signed-in user in the background and reports through the shared
 * ListenerRegistry as "open-case-sticker", with no dialog. After a 200 response it places the
 * received item at the head of the inventory, deletes the consumed capsule entry by id and swaps
 * in the returned session user. Error responses trigger only notifyStatusError and change no local
 * state.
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

class OpenCaseStickerTask extends AsyncTask {
    final ApiClient repository;
    final long caseId;

    OpenCaseStickerTask(ApiClient apiclient, long caseId) {
        repository = apiclient;
        this.caseId = caseId;
    }

    /**
     * Returns status 2002 when signed out and status 1000 with the I/O message when the call
     * fails.
     */
    protected ApiResponse request(String as[])
    {
        ApiResponse response;
        try {
            if (SessionManager.getInstance().isSignedIn()) {
                response = ApiClient.endpoint.openSticker(caseId, SessionManager.getInstance().getToken()).execute();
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
            ListenerRegistry.getInstance().notifyStatusError("open-case-sticker", apiresponse);
            return;
        }
        // When the item is missing or the case id is not positive, the inventory is left as it
        // was, and the success notification still fires below.
        if (apiresponse.getData().getItem() != null && apiresponse.getData().getCaseId().longValue() > 0L)
        {
            // The new item goes to index 0 before the capsule is removed by id, so the removal
            // cannot disturb its position at the head.
            InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY).add(0, apiresponse.getData().getItem());
            InventoryManager.getInstance().removeById(InventoryGroup.INVENTORY, apiresponse.getData().getCaseId().longValue());
        }
        if (apiresponse.getUser() != null)
        {
            // The returned user replaces the stored one entirely.
            SessionManager.getInstance().setUser(apiresponse.getUser());
        }
        ListenerRegistry.getInstance().notifyStatusData("open-case-sticker", apiresponse);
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
        ListenerRegistry.getInstance().notifyStatus("open-case-sticker");
    }
}
