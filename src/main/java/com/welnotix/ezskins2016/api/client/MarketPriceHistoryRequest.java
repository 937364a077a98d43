/*
 * Builds a POST to marketPriceHistory/{token} whose body is an Item and expects an ApiResponse.
 * The token is required, and set passes through setParameter to the superclass.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;

/**
 * Get market price history
 *
 */
public class MarketPriceHistoryRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected MarketPriceHistoryRequest(CaseSimulatorApi client, String token,
            Item content) {
        // This is the only request in this group that sends a body: the Item content goes as the
        // POST body while the token fills the path. Unlike the token, the content argument is not
        // null-checked here.
        super(client, "POST", "marketPriceHistory/{token}", content, ApiResponse.class);
        this.client = client;
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
    }

    @Key
    private String token;

    @Override
    public MarketPriceHistoryRequest set(String parameterName,
            Object value) {
        // Delegating keeps the return type MarketPriceHistoryRequest for chaining.
        return setParameter(parameterName, value);
    }

    public MarketPriceHistoryRequest setParameter(String parameterName,
            Object value) {
        // Calls super.set directly; calling set would loop back through setParameter forever.
        return (MarketPriceHistoryRequest) super.set(parameterName, value);
    }

}
