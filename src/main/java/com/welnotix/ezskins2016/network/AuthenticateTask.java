/*
 * Signs the user in with the server as a raw AsyncTask, in three steps. onPreExecute shows the
 * dialog, announces "user-auth" and marks the session as authenticating. doInBackground rebuilds
 * the shared endpoint on the signed-in client and calls authenticate. onPostExecute hides the
 * dialog, clears the flag, then stores the user or reports the error. A missing client or an
 * IOException also becomes an ApiResponse, so the post step always receives a response object.
 */
package com.welnotix.ezskins2016.network;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.api.client.CaseSimulatorClient;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class AuthenticateTask extends AsyncTask {
    final ApiClient apiClient;
    final ProgressDialog dialog;

    AuthenticateTask(ApiClient apiClient, ProgressDialog dialog) {
        this.apiClient = apiClient;
        this.dialog = dialog;
    }

    /**
     * Authenticate the user
     *
     * @param params arg
     * @return result
     */
    protected ApiResponse requestAuth(String... params) {
        ApiResponse result = null;
        try {
            if (SessionManager.getInstance().isClientReady()) {
                FileLogger.debug(ApiClient.TAG, "authenticating... : " + SessionManager.getInstance().getSignInClient().getSelectedAccountName());

                // Recreate the endpoint with the signed-in credential
                ApiClient.endpoint = new CaseSimulatorClient(com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport(),
                        new com.google.api.client.extensions.android.json.AndroidJsonFactory(),
                        SessionManager.getInstance().getSignInClient())
                        .withRequestInitializer(new AuthRequestInitializer(this))
                        .getApi();

                String gcmToken = EzSkins.getInstance().getPrefs().getString("5f9scla8JC", "");
                result = ApiClient.endpoint.authenticate(gcmToken).execute();
            } else {
                result = new ApiResponse();
                // Without a ready client no request is sent. Status 2002 is returned and later
                // reported as an error.
                result.setStatusCode(2002);
            }
        } catch (IOException e) {
            result = new ApiResponse();
            // 1000 marks an IOException. The message goes through String.valueOf, so a null
            // message becomes the text "null".
            result.setStatusCode(1000);
            result.setErrorMessage(String.valueOf(e.getLocalizedMessage()));
            FileLogger.error(ApiClient.TAG, "Error: " + e.getMessage());

        }
        return result;
    }

    protected void handleAuthResult(ApiResponse result) {
        dialog.dismiss();
        // The flag is cleared before the status check, so it resets after failures as well.
        SessionManager.getInstance().setAuthenticating(false);

        if (result.getStatusCode() == 200) {
            if (result.getUser() != null) {
                SessionManager.getInstance().setUser(result.getUser());
                SessionManager.getInstance().setToken(result.getUser().getToken());

                // The user id is written to preferences as a string; the token is stored only in
                // the session.
                EzSkins.getInstance().getPrefs().putString("5fsdf4la8JC", String.valueOf(result.getUser()
                        .getId()));

                FileLogger.debug(ApiClient.TAG, "Authenticate user: " + result.getUser().getName());
            } else {
                FileLogger.error(ApiClient.TAG, "User not found.");
            }

            // Status 200 is reported as data even when the reply carries no user.
            ListenerRegistry.getInstance().notifyStatusData("user-auth", result);
        } else {
            ListenerRegistry.getInstance().notifyStatusError("user-auth", result);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast succeeds because ApiClient passes a String[] to execute; an array of another
        // type would throw ClassCastException.
        return requestAuth((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleAuthResult((ApiResponse) o);
    }

    @Override
    protected void onPreExecute() {
        dialog.show();
        ListenerRegistry.getInstance().notifyStatus("user-auth");
        SessionManager.getInstance().setAuthenticating(true);
    }
}
