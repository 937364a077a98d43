/*
 * Builds a POST to marketSellItem that lists an item for sale at a price, with the item id, price
 * and token in the path, and expects an ApiResponse. All three must be non-null, and set forwards
 * to setParameter.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Sell market item
 */
public class SellMarketItemRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected SellMarketItemRequest(CaseSimulatorApi client, Long itemId, Double price,
                                    String token) {
        // Price sits between itemId and token in the path, and no body is sent.
        super(client, "POST", "marketSellItem/{itemId}/{price}/{token}", null, ApiResponse.class);
        this.client = client;
        this.itemId = Preconditions.checkNotNull(itemId,
                "Required parameter itemId must be specified.");
        // Only null is rejected, so a zero, negative, NaN or infinite price passes this check.
        this.price = Preconditions.checkNotNull(price,
                "Required parameter price must be specified.");
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
    }

    @Key
    private Long itemId;

    @Key
    private Double price;

    @Key
    private String token;

    @Override
    public SellMarketItemRequest set(String parameterName,
                        Object value) {
        // Delegating returns SellMarketItemRequest, so chained calls keep the concrete type.
        return setParameter(parameterName, value);
    }

    public SellMarketItemRequest setParameter(String parameterName,
                                              Object value) {
        // Calls super.set, not set, since set here routes back into this method.
        return (SellMarketItemRequest) super.set(parameterName, value);
    }

}
