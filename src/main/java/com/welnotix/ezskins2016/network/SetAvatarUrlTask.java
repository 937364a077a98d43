/*
 * Sets the signed-in user's avatar from an inventory item, given by its id, while a progress
 * dialog is shown. sendRequest rebuilds the API client from the session's sign-in credential,
 * stores it in the shared ApiClient.endpoint and sends the token and item id. On a 200 response
 * handleResult replaces the whole session user with the returned one and removes the item from the
 * local INVENTORY group; on any other status nothing local changes apart from closing the dialog.
 * Listeners hear under "user-set-avatar-url", the optional caller listener before the global
 * registry.
 */
package com.welnotix.ezskins2016.network;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.client.CaseSimulatorClient;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class SetAvatarUrlTask extends AsyncTask<String, Void, ApiResponse> {
    final ApiClient service;

    final StatusListener listener;
    final ProgressDialog dialog;

    final long itemId;

    /**
     * The dialog is used without a null check when the task starts and ends; the listener may be
     * null.
     */
    SetAvatarUrlTask(ApiClient service, ProgressDialog dialog, StatusListener listener, long itemId) {
        this.service = service;
        this.dialog = dialog;

        this.listener = listener;
        this.itemId = itemId;
    }

    @Override
    protected void onPreExecute() {
        this.dialog.show();
        if (this.listener != null) {
            this.listener.onStatus("user-set-avatar-url");
        }
        ListenerRegistry.getInstance().notifyStatus("user-set-avatar-url");
    }

    @Override
    protected ApiResponse doInBackground(String... params) {
        return this.sendRequest(params);
    }

    @Override
    protected void onPostExecute(ApiResponse data) {
        this.handleResult(data);
    }

    protected ApiResponse sendRequest(String... params) {
        ApiResponse result;
        if (SessionManager.getInstance().isSignedIn()){
            try {
                FileLogger.debug(ApiClient.TAG, "authenticating... : " + SessionManager.getInstance().getSignInClient().getSelectedAccountName());

                final CaseSimulatorClient builder =
                        new CaseSimulatorClient(com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport(),
                                new com.google.api.client.extensions.android.json.AndroidJsonFactory(),
                                SessionManager.getInstance().getSignInClient());
                ApiClient.endpoint = builder
                        .withRequestInitializer(new SetAvatarUrlInitializer(this))
                        .getApi();

                // Blocks the background thread until the server replies or an IOException is
                // thrown.
                result = ApiClient.endpoint.setAvatarUrl(SessionManager.getInstance().getToken(), this.itemId).execute();
            } catch (IOException e) {
                result = new ApiResponse();
                result.setStatusCode(1000);
                // Status 1000 marks an IOException; a null message becomes the text "null".
                // Without a session, status 2002 is returned and nothing is sent.
                result.setErrorMessage(e.getMessage() + "");
                FileLogger.error(ApiClient.TAG, "Error: " + e.getMessage());
            }
        } else {
            result = new ApiResponse();
            result.setStatusCode(2002);
        }

        return result;
    }

    protected void handleResult(ApiResponse result) {
        this.dialog.dismiss();
        if (result.getStatusCode() == 200) {
            if(result.getUser() != null) {
                // Unlike the name and money updates in the other tasks, the whole user object is
                // swapped for the server's copy.
                SessionManager.getInstance().setUser(result.getUser());
            } else {
                FileLogger.error(ApiClient.TAG, "User not found.");
            }

            // Runs on every 200 response, even when no user came back, so the item leaves the
            // local inventory once the server accepts the request.
            InventoryManager.getInstance().removeById(InventoryGroup.INVENTORY, this.itemId);

            if (listener != null) {
                listener.onStatusData("user-set-avatar-url", result);
            }
            ListenerRegistry.getInstance().notifyStatusData("user-set-avatar-url", result);
        } else {
            if (listener != null) {
                listener.onStatusError("user-set-avatar-url", result);
            }
            ListenerRegistry.getInstance().notifyStatusError("user-set-avatar-url", result);
        }
    }
}
