/*
 * Builds a POST with no body that puts a trade id and the token into the path, for example tradeId
 * 12 and token "abc" give "tradeOfferDelete/12/abc", and reads an ApiResponse;
 * CaseSimulatorApi.tradeOfferDelete creates it and initializes it.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Request for the method "tradeOfferDelete".
 */
public class TradeOfferDelete extends ApiRequest<ApiResponse> {

    /**
     * The placeholder names must match the tradeId and token fields, or those segments cannot be
     * filled.
     */
    private static final String REST_PATH = "tradeOfferDelete/{tradeId}/{token}";

    /**
     * Create a request for the method "tradeOfferDelete".
     *
     * @param tradeId
     * @param token
     */
    protected TradeOfferDelete(CaseSimulatorApi api, Long tradeId, String token) {
        super(api, "POST", REST_PATH, null, ApiResponse.class);
        // The checks run in order, so a null tradeId is reported before a null token.
        this.tradeId = com.google.api.client.util.Preconditions.checkNotNull(tradeId, "Required parameter tradeId must be specified.");
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    /**
     * Overridden so that set returns this subtype, which lets callers chain calls.
     */
    @Override
    public TradeOfferDelete set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public TradeOfferDelete setParameter(String parameterName, Object value) {
        // Calls super.set, not set, to avoid mutual recursion; the cast relies on super.set
        // returning this same request.
        return (TradeOfferDelete) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private Long tradeId;

    @com.google.api.client.util.Key
    private String token;
}
