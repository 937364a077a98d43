/*
 * Builds a POST to marketMySells/{token} that asks for the caller's market sells and expects an
 * ApiResponse. The token is the only input, and it must not be null.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Get my market sells
 *
 */
public class MarketMySellsRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected MarketMySellsRequest(CaseSimulatorApi client, String token) {
        // POST with a null body, since all input rides in the path.
        super(client, "POST", "marketMySells/{token}", null, ApiResponse.class);
        this.client = client;
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
    }

    /**
     * Named token to match the {token} placeholder in the path template.
     */
    @Key
    private String token;

    @Override
    public MarketMySellsRequest set(String parameterName,
            Object value) {
        // Returns the narrowed type from setParameter, so chained calls keep MarketMySellsRequest.
        return setParameter(parameterName, value);
    }

    public MarketMySellsRequest setParameter(String parameterName,
            Object value) {
        // The cast holds only if ApiRequest.set returns this same request.
        return (MarketMySellsRequest) super.set(parameterName, value);
    }

}
