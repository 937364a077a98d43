/*
 * Builds a POST with no body that puts a trade id and the token into the path, for example tradeId
 * 3 and token "abc" give "tradeOfferRefuse/3/abc", and reads an ApiResponse;
 * CaseSimulatorApi.tradeOfferRefuse creates it and initializes it.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Request for the method "tradeOfferRefuse".
 */
public class TradeOfferRefuse extends ApiRequest<ApiResponse> {

    /**
     * The placeholders are matched by name to the tradeId and token fields, in that segment order.
     */
    private static final String REST_PATH = "tradeOfferRefuse/{tradeId}/{token}";

    /**
     * Create a request for the method "tradeOfferRefuse".
     *
     * @param tradeId
     * @param token
     */
    protected TradeOfferRefuse(CaseSimulatorApi api, Long tradeId, String token) {
        super(api, "POST", REST_PATH, null, ApiResponse.class);
        // tradeId is checked before token, so it decides the message when both values are null.
        this.tradeId = com.google.api.client.util.Preconditions.checkNotNull(tradeId, "Required parameter tradeId must be specified.");
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    /**
     * Overridden so that set returns this subtype, which lets callers chain calls without casting.
     */
    @Override
    public TradeOfferRefuse set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public TradeOfferRefuse setParameter(String parameterName, Object value) {
        // Uses super.set rather than set, which prevents set and setParameter from calling each
        // other without end.
        return (TradeOfferRefuse) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private Long tradeId;

    @com.google.api.client.util.Key
    private String token;
}
