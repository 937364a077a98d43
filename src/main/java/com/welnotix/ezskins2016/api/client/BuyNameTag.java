/*
 * Builds a POST with no body that sends a token and a quantity as path segments, for example
 * "buyNameTag/abc/3", and reads an ApiResponse; unlike the other buy requests it takes no item id.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Request for the method "buyNameTag".
 */
public class BuyNameTag extends ApiRequest<ApiResponse> {

    /**
     * The two placeholders are matched by name to the token and quantity fields.
     */
    private static final String REST_PATH = "buyNameTag/{token}/{quantity}";

    /**
     * Create a request for the method "buyNameTag".
     *
     * @param token
     * @param quantity
     */
    protected BuyNameTag(CaseSimulatorApi api, String token, Integer quantity) {
        super(api, "POST", REST_PATH, null, ApiResponse.class);
        // token is checked before quantity, so a call with both values null reports the token.
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        this.quantity = com.google.api.client.util.Preconditions.checkNotNull(quantity, "Required parameter quantity must be specified.");
    }

    @Override
    public BuyNameTag set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public BuyNameTag setParameter(String parameterName, Object value) {
        // Uses super.set rather than set, which keeps set and setParameter from calling each other
        // forever.
        return (BuyNameTag) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private Integer quantity;
}
