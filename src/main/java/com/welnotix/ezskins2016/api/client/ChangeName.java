/*
 * Builds a POST with no body that carries a token and a new name in its path, for example
 * "changeName/abc/Bob", and reads the reply as an ApiResponse.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Request for the method "changeName".
 */
public class ChangeName extends ApiRequest<ApiResponse> {

    /**
     * Here the token comes before the name, the reverse of changeItemName, so swapping the
     * placeholders changes which value lands in each segment.
     */
    private static final String REST_PATH = "changeName/{token}/{name}";

    /**
     * Create a request for the method "changeName".
     *
     * @param token
     * @param name
     */
    protected ChangeName(CaseSimulatorApi api, String token, String name) {
        super(api, "POST", REST_PATH, null, ApiResponse.class);
        // Only null is refused here, so an empty name is not caught by this check.
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
    }

    @Override
    public ChangeName set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public ChangeName setParameter(String parameterName, Object value) {
        // Calls super.set, not set, because set forwards here and would loop back.
        return (ChangeName) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private String name;
}
