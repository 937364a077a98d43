/*
 * Redeems a code for the signed-in user on a background thread and applies the balance the server
 * reports. sendRequest rebuilds the API client from the session's sign-in credential, stores it in
 * the shared ApiClient.endpoint, then sends the token and code; handleResult copies the money on a
 * 200 response. Only the global ListenerRegistry hears of the start and outcome, under
 * "redeem-code".
 */
package com.welnotix.ezskins2016.network;

import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.client.CaseSimulatorClient;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class RedeemCodeTask extends AsyncTask<String, Void, ApiResponse> {
    final ApiClient service;

    final String code;

    RedeemCodeTask(ApiClient service, String code) {
        this.service = service;
        this.code = code;
    }

    @Override
    protected void onPreExecute() {
        ListenerRegistry.getInstance().notifyStatus("redeem-code");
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
            try{
                final CaseSimulatorClient builder =
                        new CaseSimulatorClient(com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport(),
                                new com.google.api.client.extensions.android.json.AndroidJsonFactory(),
                                SessionManager.getInstance().getSignInClient());
                // The new endpoint stays in the static field after this task ends and is reused by
                // tasks that do not build their own.
                ApiClient.endpoint = builder
                        .withRequestInitializer(new RedeemCodeInitializer(this))
                        .getApi();
                result = ApiClient.endpoint.redeemCode(SessionManager.getInstance().getToken(), this.code).execute();
            }catch (IOException e){
                result = new ApiResponse();
                result.setStatusCode(1000);
                // An IOException becomes status 1000 with its message, or "null" when it has none;
                // without a session, status 2002 is returned and nothing is sent.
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
            if (result.getUser() != null) {
                // Only money is copied; other fields of the returned user are ignored.
                SessionManager.getInstance().getUser().setMoney(result.getUser().getMoney());
            }
            ListenerRegistry.getInstance().notifyStatusData("redeem-code", result);
        } else {
            ListenerRegistry.getInstance().notifyStatusError("redeem-code", result);
        }
    }
}
