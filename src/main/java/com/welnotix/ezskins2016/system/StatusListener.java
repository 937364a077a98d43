/*
 * Callback for one request's life, keyed by a status name: a plain notice, a result with its
 * response, or an error with its response.
 */
package com.welnotix.ezskins2016.system;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Hears a request by its status name: started, answered, or failed.
 */
public interface StatusListener {

    void onStatus(String status);

    /**
     * data may be null for a status that carries no answer.
     */
    void onStatusData(String status, ApiResponse data);

    void onStatusError(String status, ApiResponse data);
}
