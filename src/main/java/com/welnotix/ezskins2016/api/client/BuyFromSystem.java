/*
 * Builds a POST with no body whose path carries the item id, token and quantity, and reads an
 * ApiResponse; for example itemId 5, token "abc" and quantity 2 give "buyFromSystem/5/abc/2", and
 * CaseSimulatorApi.buyFromSystem constructs it and then initializes it.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Request for the method "buyFromSystem".
 */
public class BuyFromSystem extends ApiRequest<ApiResponse> {

    private static final String REST_PATH = "buyFromSystem/{itemId}/{token}/{quantity}";

    /**
     * Create a request for the method "buyFromSystem".
     *
     * @param itemId
     * @param token
     * @param quantity
     */
    protected BuyFromSystem(CaseSimulatorApi api, Long itemId, String token, Integer quantity) {
        super(api, "POST", REST_PATH, null, ApiResponse.class);
        // The three checks run in parameter order, so when several values are null the message
        // names the first one: itemId, then token, then quantity.
        this.itemId = com.google.api.client.util.Preconditions.checkNotNull(itemId, "Required parameter itemId must be specified.");
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        this.quantity = com.google.api.client.util.Preconditions.checkNotNull(quantity, "Required parameter quantity must be specified.");
    }

    @Override
    public BuyFromSystem set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public BuyFromSystem setParameter(String parameterName, Object value) {
        // Calls super.set directly, because going through set would lead back here in an endless
        // loop.
        return (BuyFromSystem) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private Long itemId;

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private Integer quantity;
}
