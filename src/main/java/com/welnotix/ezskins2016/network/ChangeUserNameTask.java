/*
 * Renames the signed-in user on the server and copies the new name into the session user. Unlike
 * the buy tasks, sendRequest builds a fresh client from the session's sign-in credential and
 * stores its API in the shared static ApiClient.endpoint, so tasks that later use the endpoint
 * without rebuilding it go through this one. Start, success and failure are reported under
 * "user-change-name", to the optional caller listener first and then to the global registry.
 */
package com.welnotix.ezskins2016.network;

import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.client.CaseSimulatorClient;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class ChangeUserNameTask extends AsyncTask<String, Void, ApiResponse> {
    final ApiClient service;

    final StatusListener listener;

    final String username;

    ChangeUserNameTask(ApiClient service, StatusListener listener, String username) {
        this.service = service;
        this.listener = listener;
        this.username = username;
    }

    @Override
    protected void onPreExecute() {
        if (this.listener != null) {
            this.listener.onStatus("user-change-name");
        }
        ListenerRegistry.getInstance().notifyStatus("user-change-name");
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
                // Assigning the static field replaces the endpoint for every task that reads it
                // afterwards; the attached initializer turns off GZip for each request made from
                // it.
                ApiClient.endpoint = builder
                        .withRequestInitializer(new ChangeUserNameInitializer(this))
                        .getApi();

                // Runs on the background thread and blocks until the server answers or an
                // IOException is thrown.
                result = ApiClient.endpoint.changeName(SessionManager.getInstance().getToken(), this.username).execute();
            } catch (IOException e) {
                result = new ApiResponse();
                // Any IOException in the try block, including one while the client is set up, ends
                // here as status 1000; a null message becomes the text "null".
                result.setStatusCode(1000);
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
        if (result.getStatusCode() == 200) {
            if(result.getUser() != null) {
                // Only the name is taken from the returned user; a 200 response without a user
                // leaves the local name as it was, yet listeners are still told of success.
                SessionManager.getInstance().getUser().setName(result.getUser().getName());
            } else {
                FileLogger.error(ApiClient.TAG, "User not found.");
            }
            if (listener != null) {
                listener.onStatusData("user-change-name", result);
            }
            ListenerRegistry.getInstance().notifyStatusData("user-change-name", result);
        } else {
            if (listener != null) {
                listener.onStatusError("user-change-name", result);
            }
            ListenerRegistry.getInstance().notifyStatusError("user-change-name", result);
        }
    }
}
