/*
 * Replays a status to every status listener. onPreExecute announces it on the main thread, the
 * background step produces nothing, and onPostExecute reports it finished, so listeners always see
 * onStatus before onStatusData for it.
 */
package com.welnotix.ezskins2016.network;

import android.os.AsyncTask;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.ListenerRegistry;

/**
 * Sends no request. It only signals the caller-supplied status as started, then as finished with
 * null data.
 */
class NotifyStatusTask extends AsyncTask<String, Void, ApiResponse> {
    final ApiClient service;

    final String status;

    NotifyStatusTask(ApiClient service, String status) {
        this.service = service;
        this.status = status;
    }

    @Override
    protected void onPreExecute() {
        ListenerRegistry.getInstance().notifyStatus(this.status);
    }

    @Override
    protected ApiResponse doInBackground(String... params) {
        // The params given to execute reach sendRequest, which ignores them.
        return this.sendRequest(params);
    }

    @Override
    protected void onPostExecute(ApiResponse result) {
        this.handleResult(result);
    }

    /**
     * Always returns null, so handleResult does not read its argument.
     */
    protected ApiResponse sendRequest(String... params) {
        return null;
    }

    protected void handleResult(ApiResponse result) {
        // Both broadcasts carry the status given at construction.
        ListenerRegistry.getInstance().notifyStatusData(this.status, null);
    }
}
