/*
 * Opens a case that needs a key, on a worker thread, and announces "open-case" only through the
 * shared ListenerRegistry. On status 200, handleResult adds the dropped item at the front of the
 * inventory and removes both the case and the key by their ids, then replaces the session user.
 * Any other status only fires the error notification.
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

class OpenCaseTask extends AsyncTask {
    final ApiClient repository;
    final long caseId;

    OpenCaseTask(ApiClient apiclient, long caseId) {
        repository = apiclient;
        this.caseId = caseId;
    }

    /**
     * Signed-out calls get status 2002 with no request sent. I/O failures become status 1000 with
     * the message and are logged.
     */
    protected ApiResponse request(String as[])
    {
        ApiResponse response;
        try {
            if (SessionManager.getInstance().isSignedIn()) {
                // The second argument is always passed as 0L.
                response = ApiClient.endpoint.openCase(caseId, 0L, SessionManager.getInstance().getToken()).execute();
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
            ListenerRegistry.getInstance().notifyStatusError("open-case", apiresponse);
            return;
        }
        // All three values must be present and valid. For example, with an item, case id 12 and
        // key id 0, nothing is added or removed, yet the user is still replaced and success is
        // announced.
        if (apiresponse.getData().getItem() != null && apiresponse.getData().getCaseId().longValue() > 0L && apiresponse.getData().getKeyId().longValue() > 0L)
        {
            InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY).add(0, apiresponse.getData().getItem());
            // The case and the key are removed in two separate by-id passes after the new item is
            // inserted at index 0.
            InventoryManager.getInstance().removeById(InventoryGroup.INVENTORY, apiresponse.getData().getCaseId().longValue());
            InventoryManager.getInstance().removeById(InventoryGroup.INVENTORY, apiresponse.getData().getKeyId().longValue());
        }
        if (apiresponse.getUser() != null)
        {
            SessionManager.getInstance().setUser(apiresponse.getUser());
        }
        ListenerRegistry.getInstance().notifyStatusData("open-case", apiresponse);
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
        ListenerRegistry.getInstance().notifyStatus("open-case");
    }
}
