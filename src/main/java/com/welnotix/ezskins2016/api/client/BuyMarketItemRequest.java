/*
 * Builds a POST to marketBuyItem with the item id and token in the path and expects an ApiResponse
 * back. The constructor rejects a null id or token before any request object exists, and set
 * routes every later parameter change through setParameter.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Buy item from market
 *
 */
public class BuyMarketItemRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected BuyMarketItemRequest(CaseSimulatorApi client, Long itemId, String token) {
        // The body is null because both values travel in the path template, not in a request body.
        super(client, "POST", "marketBuyItem/{itemId}/{token}", null, ApiResponse.class);
        this.client = client;
        // Preconditions.checkNotNull returns its argument, so a null itemId throws
        // NullPointerException with this message and no request object is handed back.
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
     * set delegates to setParameter, so callers get a BuyMarketItemRequest back
     * whichever supertype they hold.
     */
    @Override
    public BuyMarketItemRequest set(String parameterName,
            Object value) {
        return setParameter(parameterName, value);
    }

    public BuyMarketItemRequest setParameter(String parameterName,
            Object value) {
        return (BuyMarketItemRequest) super.set(parameterName, value);
    }

}
