/*
 * Builds a POST with no body that names a trade by id plus the token in its path, for example
 * tradeId 12 and token "abc" give "tradeOfferAccept/12/abc"; the delete and refuse requests share
 * this layout and differ only in the first segment.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Request for the method "tradeOfferAccept".
 */
public class TradeOfferAccept extends ApiRequest<ApiResponse> {

    private static final String REST_PATH = "tradeOfferAccept/{tradeId}/{token}";

    /**
     * Create a request for the method "tradeOfferAccept".
     *
     * @param tradeId
     * @param token
     */
    protected TradeOfferAccept(CaseSimulatorApi api, Long tradeId, String token) {
        super(api, "POST", REST_PATH, null, ApiResponse.class);
        // tradeId is checked first, so a call with both values null reports tradeId, not token.
        this.tradeId = com.google.api.client.util.Preconditions.checkNotNull(tradeId, "Required parameter tradeId must be specified.");
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    /**
     * Overridden so that set returns TradeOfferAccept, which lets callers chain calls on this
     * type.
     */
    @Override
    public TradeOfferAccept set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public TradeOfferAccept setParameter(String parameterName, Object value) {
        // Uses super.set directly, because going through set would loop back here.
        return (TradeOfferAccept) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private Long tradeId;

    @com.google.api.client.util.Key
    private String token;
}
