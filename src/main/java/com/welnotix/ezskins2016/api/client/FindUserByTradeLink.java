/*
 * Builds a POST with no body that sends a token and a trade link as path segments and reads an
 * ApiResponse; CaseSimulatorApi.findUserByTradeLink creates it and initializes it before handing
 * it out.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Request for the method "findUserByTradeLink".
 */
public class FindUserByTradeLink extends ApiRequest<ApiResponse> {

    /**
     * The whole trade link fills the single {tradeLink} segment, so the placeholder and the field
     * name must match exactly.
     */
    private static final String REST_PATH = "findUserByTradeLink/{token}/{tradeLink}";

    /**
     * Create a request for the method "findUserByTradeLink".
     *
     * @param token
     * @param tradeLink
     */
    protected FindUserByTradeLink(CaseSimulatorApi api, String token, String tradeLink) {
        super(api, "POST", REST_PATH, null, ApiResponse.class);
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        // tradeLink is checked after token; a null value throws NullPointerException with this
        // message.
        this.tradeLink = com.google.api.client.util.Preconditions.checkNotNull(tradeLink, "Required parameter tradeLink must be specified.");
    }

    /**
     * Overridden so that set returns this subtype, which lets callers chain calls without a cast.
     */
    @Override
    public FindUserByTradeLink set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public FindUserByTradeLink setParameter(String parameterName, Object value) {
        // Goes straight to super.set, because calling set here would bounce back and recurse.
        return (FindUserByTradeLink) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private String tradeLink;
}
