/*
 * Builds a GET to getTradeOffers that carries only a token and expects an ApiResponse. A null
 * token stops construction, and parameter writes go through setParameter to the superclass.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Get trade offers
 *
 */
public class GetTradeOffersRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected GetTradeOffersRequest(CaseSimulatorApi client, String token) {
        // The path has no {token} placeholder, so unlike the other requests here, the token does
        // not appear in the path string itself.
        super(client, "GET", "getTradeOffers", null, ApiResponse.class);
        this.client = client;
        // checkNotNull throws NullPointerException with this message on a null token.
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
    }

    @Key
    private String token;

    @Override
    public GetTradeOffersRequest set(String parameterName,
            Object value) {
        return setParameter(parameterName, value);
    }

    public GetTradeOffersRequest setParameter(String parameterName,
            Object value) {
        // Calls super.set, not set, because set here routes back to this method and would recurse.
        return (GetTradeOffersRequest) super.set(parameterName, value);
    }

}
