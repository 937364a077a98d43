/*
 * Builds a POST to marketRemoveItem/{itemId}/{token} to take an item off the market and expects an
 * ApiResponse. The item id and token are required, and set routes to setParameter.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Remove item from market
 *
 */
public class RemoveMarketItemRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected RemoveMarketItemRequest(CaseSimulatorApi client, Long itemId, String token) {
        // This uses POST rather than DELETE, with a null body, since both inputs are path values.
        super(client, "POST", "marketRemoveItem/{itemId}/{token}", null, ApiResponse.class);
        this.client = client;
        // A null itemId throws NullPointerException with this message, and token is not checked
        // until itemId passes.
        this.itemId = Preconditions.checkNotNull(itemId,
                "Required parameter itemId must be specified.");
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
    }

    @Key
    private Long itemId;

    @Key
    private String token;

    /**
     * set funnels into setParameter, so there is one place that sets parameters for
     * this type.
     */
    @Override
    public RemoveMarketItemRequest set(String parameterName,
            Object value) {
        return setParameter(parameterName, value);
    }

    public RemoveMarketItemRequest setParameter(String parameterName,
            Object value) {
        // The cast narrows the superclass result back to RemoveMarketItemRequest.
        return (RemoveMarketItemRequest) super.set(parameterName, value);
    }

}
