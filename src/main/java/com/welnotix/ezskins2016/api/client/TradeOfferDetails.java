/*
 * Builds a POST with no body to a fixed path that still requires a token and a trade offer id,
 * both held as @Key values rather than as path segments; CaseSimulatorApi.tradeOfferDetails
 * creates it and initializes it.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Request for the method "tradeOfferDetails".
 */
public class TradeOfferDetails extends ApiRequest<ApiResponse> {

    /**
     * There are no placeholders, so the path itself is the same for every request.
     */
    private static final String REST_PATH = "tradeOfferDetails";

    /**
     * Create a request for the method "tradeOfferDetails".
     *
     * @param token
     * @param tradeOfferId
     */
    protected TradeOfferDetails(CaseSimulatorApi api, String token, Long tradeOfferId) {
        // The POST has null content, so neither value is sent in a body.
        super(api, "POST", REST_PATH, null, ApiResponse.class);
        // token is checked first, then tradeOfferId; either null throws NullPointerException with
        // its own message.
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        this.tradeOfferId = com.google.api.client.util.Preconditions.checkNotNull(tradeOfferId, "Required parameter tradeOfferId must be specified.");
    }

    /**
     * Overridden so that set returns TradeOfferDetails, which lets callers chain calls.
     */
    @Override
    public TradeOfferDetails set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public TradeOfferDetails setParameter(String parameterName, Object value) {
        // Calls super.set directly, because calling set would route straight back here.
        return (TradeOfferDetails) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private Long tradeOfferId;
}
