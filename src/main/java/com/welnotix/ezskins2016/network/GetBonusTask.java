/*
 * Claims the bonus for the signed-in user and applies the reply on the main thread. It replaces
 * the shared endpoint with one built on the sign-in client, then sends the session token and
 * value. On success it puts the bonus item at the front of the inventory list, updates the user's
 * last bonus time, stores when the next bonus is due and cancels a notification. Every phase is
 * reported under "get-bonus", first to the optional callback and then to the registered listeners.
 */
package com.welnotix.ezskins2016.network;

import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;

import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.api.client.CaseSimulatorClient;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;
import java.util.ArrayList;

class GetBonusTask extends AsyncTask {

    final ApiClient apiClient;
    final StatusListener callback;
    final int value;
    final Context context;

    GetBonusTask(ApiClient apiClient, StatusListener callback, int value, Context context) {
        this.apiClient = apiClient;
        this.callback = callback;
        this.value = value;
        this.context = context;
    }

    /**
     * Get user bonus
     *
     * @param params arg
     * @return result
     */
    protected ApiResponse requestBonus(String... params) {
        ApiResponse result = null;
        try {
            // This requires isSignedIn, whereas AuthenticateTask checks isClientReady. If not
            // signed in, 2002 is returned and no request is sent.
            if (SessionManager.getInstance().isSignedIn()) {
                // Recreate the endpoint with the signed-in credential
                ApiClient.endpoint = new CaseSimulatorClient(com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport(),
                        new com.google.api.client.extensions.android.json.AndroidJsonFactory(),
                        SessionManager.getInstance().getSignInClient())
                        .withRequestInitializer(new BonusRequestInitializer(this))
                        .getApi();

                result = ApiClient.endpoint.getServerResponse(SessionManager.getInstance().getToken(), value).execute();
            } else {
                result = new ApiResponse();
                result.setStatusCode(2002);
            }
        } catch (IOException e) {
            result = new ApiResponse();
            result.setStatusCode(1000);
            result.setErrorMessage(String.valueOf(e.getMessage()));
            FileLogger.error(ApiClient.TAG, "Error: " + e.getMessage());

        }
        return result;
    }

    protected void handleBonusResult(ApiResponse result) {
        if (result.getStatusCode() == 200) {
            // For status 200, getData must be non-null. A new item is inserted at index 0, so it
            // comes first in the unfiltered inventory.
            if (result.getData().getItem() != null) {
                ArrayList<Item> inventory = InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY);
                inventory.add(0, result.getData().getItem());
            }
            if (result.getUser() != null) {
                // Both this update and the stored user id below dereference the session user, so a
                // user must already be set.
                SessionManager.getInstance().getUser().setField("lastBonusTime", result.getUser().getLastBonusTime());
            }

            // The stored value is an absolute time, for example now 1,000,000 ms plus a delay of
            // 3,600,000 ms gives 4,600,000. The current user id is stored beside it.
            if (result.getData().getTimeToBonus() != null) {
                EzSkins.getInstance().getPrefs().putLong("gD7xhbSBxa", System.currentTimeMillis() + result
                        .getData().getTimeToBonus());
                EzSkins.getInstance().getPrefs().putLong("ng21HvyTn4", SessionManager.getInstance().getUser()
                        .getId());
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
                    .NOTIFICATION_SERVICE);
            // context must be non-null on success because it is used to reach the notification
            // service.
            notificationManager.cancel(600107);
            if (callback != null) {
                callback.onStatusData("get-bonus", result);
            }

            ListenerRegistry.getInstance().notifyStatusData("get-bonus", result);
        } else {
            // 6002 is the only error whose reply still records the next bonus time, computed as on
            // success. Its data must be non-null.
            if (result.getStatusCode() == 6002) {
                if (result.getData().getTimeToBonus() != null) {
                    EzSkins.getInstance().getPrefs().putLong("gD7xhbSBxa", System.currentTimeMillis() + result
                            .getData().getTimeToBonus());
                    EzSkins.getInstance().getPrefs().putLong("ng21HvyTn4", SessionManager.getInstance().getUser()
                            .getId());
                }
            }

            if (callback != null) {
                callback.onStatusError("get-bonus", result);
            }

            ListenerRegistry.getInstance().notifyStatusError("get-bonus", result);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return requestBonus((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleBonusResult((ApiResponse) o);
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            // The callback is told first and the global registry second, the same order used in
            // the result handler.
            callback.onStatus("get-bonus");
        }
        ListenerRegistry.getInstance().notifyStatus("get-bonus");
    }
}
