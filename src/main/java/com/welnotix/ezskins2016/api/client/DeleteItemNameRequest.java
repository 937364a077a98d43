/*
 * Builds a DELETE to itemname for one item id and token, each placed in the path, with an
 * ApiResponse as the expected reply. Construction fails on a null argument, and setParameter is
 * the one place where parameter writes reach the superclass.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Delete item name
 *
 */
public class DeleteItemNameRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected DeleteItemNameRequest(CaseSimulatorApi client, Long itemId, String token) {
        // Unlike the market calls, this uses DELETE, and it sends no body.
        super(client, "DELETE", "itemname/{itemId}/{token}", null, ApiResponse.class);
        this.client = client;
        // A null itemId or token throws NullPointerException here, after super has run but before
        // the object escapes.
        this.itemId = Preconditions.checkNotNull(itemId,
                "Required parameter itemId must be specified.");
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
    }

    @Key
    private Long itemId;

    @Key
    private String token;

    @Override
    public DeleteItemNameRequest set(String parameterName,
            Object value) {
        return setParameter(parameterName, value);
    }

    public DeleteItemNameRequest setParameter(String parameterName,
            Object value) {
        // Calls super.set, not set, because set here routes back into this method.
        return (DeleteItemNameRequest) super.set(parameterName, value);
    }

}
