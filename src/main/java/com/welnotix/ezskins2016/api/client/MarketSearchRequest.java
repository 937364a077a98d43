/*
 * Builds a POST to marketSearch with a search phrase, token and sort order all placed in the path,
 * and expects an ApiResponse. All three are required, and parameter writes go through
 * setParameter.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Market search
 *
 */
public class MarketSearchRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected MarketSearchRequest(CaseSimulatorApi client, String phrase, String token,
            Integer sortOrder) {
        // The path order is phrase, token, sortOrder, and each placeholder is named like one of
        // the three @Key fields below.
        super(client, "POST", "marketSearch/{phrase}/{token}/{sortOrder}", null, ApiResponse.class);
        this.client = client;
        // Checks run in declaration order, so when phrase and token are both null the message
        // names phrase. An empty phrase passes, since only null is rejected.
        this.phrase = Preconditions.checkNotNull(phrase,
                "Required parameter phrase must be specified.");
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
        this.sortOrder = Preconditions.checkNotNull(sortOrder,
                "Required parameter sortOrder must be specified.");
    }

    @Key
    private String phrase;

    @Key
    private String token;

    @Key
    private Integer sortOrder;

    @Override
    public MarketSearchRequest set(String parameterName, Object value) {
        // Returns the narrowed MarketSearchRequest from setParameter for chaining.
        return setParameter(parameterName, value);
    }

    public MarketSearchRequest setParameter(String parameterName, Object value) {
        // The cast holds only if ApiRequest.set returns this same request.
        return (MarketSearchRequest) super.set(parameterName, value);
    }

}
