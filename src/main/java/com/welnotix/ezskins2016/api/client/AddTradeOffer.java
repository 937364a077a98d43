/*
 * Builds a POST request that sends a TradeOffer as its JSON body, with the token in the path, and
 * reads the reply as an ApiResponse; CaseSimulatorApi.addTradeOffer constructs it and then
 * initializes it before returning it.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.TradeOffer;

/**
 * Request for the method "addTradeOffer".
 */
public class AddTradeOffer extends ApiRequest<ApiResponse> {

    private static final String REST_PATH = "addTradeOffer/{token}";

    /**
     * Create a request for the method "addTradeOffer".
     *
     * @param token
     * @param content the {@link TradeOffer}
     */
    protected AddTradeOffer(CaseSimulatorApi api, String token, TradeOffer content) {
        super(api, "POST", REST_PATH, content, ApiResponse.class);
        // This runs after super, as Java requires; a null token throws NullPointerException with
        // this message, so no request without a token is handed out.
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    @Override
    public AddTradeOffer set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public AddTradeOffer setParameter(String parameterName, Object value) {
        // Calls super.set rather than set, because set delegates here and calling it would recurse
        // without end; the cast relies on super.set returning this same request.
        return (AddTradeOffer) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private String token;
}
