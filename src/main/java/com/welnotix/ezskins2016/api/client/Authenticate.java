/*
 * Builds a POST with no body that carries the gcmToken in its path and reads an ApiResponse; it is
 * the only request here built without a token parameter, taking just the value passed to
 * CaseSimulatorApi.authenticate.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Request for the method "authenticate".
 */
public class Authenticate extends ApiRequest<ApiResponse> {

    private static final String REST_PATH = "authenticate/{gcmToken}";

    /**
     * Create a request for the method "authenticate".
     *
     * @param gcmToken
     */
    protected Authenticate(CaseSimulatorApi api, String gcmToken) {
        // Null content means the POST is sent with no body, so the path is the only place the data
        // travels.
        super(api, "POST", REST_PATH, null, ApiResponse.class);
        // A null gcmToken fails here with a NullPointerException carrying this message.
        this.gcmToken = com.google.api.client.util.Preconditions.checkNotNull(gcmToken, "Required parameter gcmToken must be specified.");
    }

    @Override
    public Authenticate set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public Authenticate setParameter(String parameterName, Object value) {
        // Goes to super.set, not set, because set delegates here and would loop back; the cast
        // narrows the return type for chained calls.
        return (Authenticate) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private String gcmToken;
}
