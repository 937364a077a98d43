/*
 * Builds a POST to synchronize/{token} and expects an ApiResponse. The token is its only input and
 * must be non-null, and set forwards to setParameter.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Synchronize
 *
 */
public class SynchronizeRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected SynchronizeRequest(CaseSimulatorApi client, String token) {
        // There is a single placeholder and no body. By contrast, GetTradeOffersRequest is a GET
        // whose path has no token placeholder.
        super(client, "POST", "synchronize/{token}", null, ApiResponse.class);
        this.client = client;
        // A null token throws NullPointerException with this message.
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
    }

    @Key
    private String token;

    @Override
    public SynchronizeRequest set(String parameterName, Object value) {
        // Returns the narrowed result from setParameter, so chaining keeps SynchronizeRequest.
        return setParameter(parameterName, value);
    }

    public SynchronizeRequest setParameter(String parameterName, Object value) {
        // The cast holds only if ApiRequest.set returns this same request; calling set instead would
        // recurse.
        return (SynchronizeRequest) super.set(parameterName, value);
    }

}
