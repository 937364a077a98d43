/*
 * Builds a POST with no body that places the item id, name-tag id, new name and token into four
 * path segments and reads an ApiResponse, so the name string travels in the URL rather than in a
 * JSON body.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Request for the method "changeItemName".
 */
public class ChangeItemName extends ApiRequest<ApiResponse> {

    private static final String REST_PATH = "changeItemName/{itemId}/{nameTagId}/{name}/{token}";

    /**
     * Create a request for the method "changeItemName".
     *
     * @param itemId
     * @param nameTagId
     * @param name
     * @param token
     */
    protected ChangeItemName(CaseSimulatorApi api, Long itemId, Long nameTagId, String name, String token) {
        // Null content means nothing is sent in the body.
        super(api, "POST", REST_PATH, null, ApiResponse.class);
        // The checks follow parameter order, so the first null among itemId, nameTagId, name and
        // token decides the message; an empty name passes, since only null is rejected.
        this.itemId = com.google.api.client.util.Preconditions.checkNotNull(itemId, "Required parameter itemId must be specified.");
        this.nameTagId = com.google.api.client.util.Preconditions.checkNotNull(nameTagId, "Required parameter nameTagId must be specified.");
        this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
    }

    /**
     * Overridden so that set returns ChangeItemName, which lets callers chain calls on this type.
     */
    @Override
    public ChangeItemName set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public ChangeItemName setParameter(String parameterName, Object value) {
        // Bypasses set to avoid infinite recursion; the cast lets callers keep chaining on this
        // type.
        return (ChangeItemName) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private Long itemId;

    @com.google.api.client.util.Key
    private Long nameTagId;

    @com.google.api.client.util.Key
    private String name;

    @com.google.api.client.util.Key
    private String token;
}
