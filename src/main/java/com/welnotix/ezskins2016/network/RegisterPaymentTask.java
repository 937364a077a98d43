/*
 * Sends a completed purchase, given by its id, order and time, to the server for the signed-in
 * user while a progress dialog is shown. The dialog opens in onPreExecute and is dismissed at the
 * start of handleResult, so it closes whether the response is a success or an error. sendRequest
 * rebuilds the API client from the session's sign-in credential and stores it in the shared
 * ApiClient.endpoint before the call. On a 200 response the user's money is updated from the
 * reply, and results go to the optional caller listener first and then to the global registry
 * under "register-payment".
 */
package com.welnotix.ezskins2016.network;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.client.CaseSimulatorClient;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

import java.io.IOException;

class RegisterPaymentTask extends AsyncTask<String, Void, ApiResponse> {
    final ApiClient service;

    final StatusListener listener;
    final ProgressDialog dialog;

    final String purchaseId;
    final String purchaseOrder;
    final long purchaseTime;

    /**
     * The dialog must be non-null, since onPreExecute and handleResult call it without a check;
     * the listener may be null.
     */
    RegisterPaymentTask(ApiClient service, ProgressDialog dialog, StatusListener listener, String purchaseId, String purchaseOrder, long purchaseTime) {
        this.service = service;
        this.dialog = dialog;

        this.listener = listener;
        this.purchaseId = purchaseId;
        this.purchaseOrder = purchaseOrder;
        this.purchaseTime = purchaseTime;
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the background call starts.
        this.dialog.show();
        if (this.listener != null) {
            this.listener.onStatus("register-payment");
        }
        ListenerRegistry.getInstance().notifyStatus("register-payment");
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
                FileLogger.debug(ApiClient.TAG, "purchaseId: " + purchaseId + " | purchaseOrder: " + purchaseOrder);
                final CaseSimulatorClient builder =
                        new CaseSimulatorClient(com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport(),
                                new com.google.api.client.extensions.android.json.AndroidJsonFactory(),
                                SessionManager.getInstance().getSignInClient());
                ApiClient.endpoint = builder
                        .withRequestInitializer(new RegisterPaymentInitializer(this))
                        .getApi();
                result = ApiClient.endpoint.registerPayment(SessionManager.getInstance().getToken(), this.purchaseId, this.purchaseOrder, this.purchaseTime).execute();
            }catch (IOException e){
                result = new ApiResponse();
                result.setStatusCode(1000);
                result.setErrorMessage(e.getMessage() + "");
                // An IOException leaves status 1000 with its message, or "null" when it has none,
                // so handleResult takes the error path.
                FileLogger.error(ApiClient.TAG, "Error: " + e.getMessage());
            }
        } else {
            result = new ApiResponse();
            result.setStatusCode(2002);
        }
        return result;
    }

    protected void handleResult(ApiResponse result) {
        // Dismissed before branching so that both success and error close the dialog.
        this.dialog.dismiss();
        if (result.getStatusCode() == 200) {
            if (result.getUser() != null){
                // The local balance takes the server's figure rather than being adjusted here.
                SessionManager.getInstance().getUser().setMoney(result.getUser().getMoney());
            }
            if (this.listener != null) {
                this.listener.onStatusData("register-payment", result);
            }
            ListenerRegistry.getInstance().notifyStatusData("register-payment", result);
        } else {
            if (this.listener != null) {
                this.listener.onStatusError("register-payment", result);
            }
            ListenerRegistry.getInstance().notifyStatusError("register-payment", result);
        }
    }
}
