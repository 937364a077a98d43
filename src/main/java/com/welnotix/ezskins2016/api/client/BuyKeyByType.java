/*
 * Builds a POST with no body that puts itemId, token and quantity into the path in that order and
 * reads an ApiResponse; CaseSimulatorApi.buyKeyByType creates it and initializes it right after
 * construction.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Request for the method "buyKeyByType".
 */
public class BuyKeyByType extends ApiRequest<ApiResponse> {

    /**
     * The segment layout matches buyFromSystem's, and only the first segment differs; for example
     * itemId 7, token "t" and quantity 1 give "buyKeyByType/7/t/1".
     */
    private static final String REST_PATH = "buyKeyByType/{itemId}/{token}/{quantity}";

    /**
     * Create a request for the method "buyKeyByType".
     *
     * @param itemId
     * @param token
     * @param quantity
     */
    protected BuyKeyByType(CaseSimulatorApi api, Long itemId, String token, Integer quantity) {
        // No content object is passed, so the item, token and quantity travel in the URL rather
        // than in a JSON body.
        super(api, "POST", REST_PATH, null, ApiResponse.class);
        // If both itemId and token are null, the itemId message is the one thrown, since the
        // checks run top to bottom.
        this.itemId = com.google.api.client.util.Preconditions.checkNotNull(itemId, "Required parameter itemId must be specified.");
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        this.quantity = com.google.api.client.util.Preconditions.checkNotNull(quantity, "Required parameter quantity must be specified.");
    }

    /**
     * Overridden so that set returns this subtype, which lets callers chain calls without casting.
     */
    @Override
    public BuyKeyByType set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public BuyKeyByType setParameter(String parameterName, Object value) {
        // Calls super.set directly to avoid recursing through the overriding set; the cast returns
        // this type so calls can be chained.
        return (BuyKeyByType) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private Long itemId;

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private Integer quantity;
}
