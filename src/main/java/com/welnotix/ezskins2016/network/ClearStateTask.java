package com.welnotix.ezskins2016.network;

import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.ListenerRegistry;

/**
 * Sends no request. It only signals the caller-supplied type as started, then as finished with
 * null data.
 */
class ClearStateTask extends AsyncTask<String, Void, ApiResponse> {
    final ApiClient service;

    final String type;

    ClearStateTask(ApiClient service, String type) {
        this.service = service;
        this.type = type;
    }

    @Override
    protected void onPreExecute() {
        ListenerRegistry.getInstance().notifyStatus(this.type);
    }

    @Override
    protected ApiResponse doInBackground(String... params) {
        return this.sendRequest(params);
    }

    @Override
    protected void onPostExecute(ApiResponse ApiResponse) {
        this.handleResult(ApiResponse);
    }

    /**
     * Always returns null, so handleResult does not read its argument.
     */
    protected ApiResponse sendRequest(String... params) {
        ApiResponse result = null;
        return result;
    }

    protected void handleResult(ApiResponse result) {
        ListenerRegistry.getInstance().notifyStatusData(this.type, null);
    }
}
