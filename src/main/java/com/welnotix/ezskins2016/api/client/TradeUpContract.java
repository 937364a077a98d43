/*
 * Builds a POST that sends an ItemRequest as its JSON body, with the token in the path, and reads
 * an ApiResponse; CaseSimulatorApi.tradeUpContract creates it and initializes it before returning
 * it.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.ItemRequest;

/**
 * Request for the method "tradeUpContract".
 */
public class TradeUpContract extends ApiRequest<ApiResponse> {

    private static final String REST_PATH = "tradeUpContract/{token}";

    /**
     * Create a request for the method "tradeUpContract".
     *
     * @param token
     * @param content the {@link ItemRequest}
     */
    protected TradeUpContract(CaseSimulatorApi api, String token, ItemRequest content) {
        // The ItemRequest is passed as the body, and the required-value check below covers only
        // token.
        super(api, "POST", REST_PATH, content, ApiResponse.class);
        // This runs after super, as Java requires; a null token throws NullPointerException with
        // this message.
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @Override
    public TradeUpContract set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public TradeUpContract setParameter(String parameterName, Object value) {
        // Calls super.set, not set, because set forwards here and would recurse; the cast narrows
        // the return type for chained calls.
        return (TradeUpContract) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private String token;
}
