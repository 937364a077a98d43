/*
 * Builds a POST to openSticker/{caseId}/{token} and expects an ApiResponse. The case id and token
 * must be non-null, and parameter changes go through setParameter to the superclass.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Open sticker
 *
 */
public class OpenStickerRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected OpenStickerRequest(CaseSimulatorApi client, Long caseId, String token) {
        // The path has the same shape as openSouvenir and differs only in the endpoint name; the
        // body is null.
        super(client, "POST", "openSticker/{caseId}/{token}", null, ApiResponse.class);
        this.client = client;
        // checkNotNull returns caseId unchanged when it is present and throws NullPointerException
        // with this message when it is null.
        this.caseId = Preconditions.checkNotNull(caseId,
                "Required parameter caseId must be specified.");
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
    }

    @Key
    private Long caseId;

    /**
     * Named token to match the {token} placeholder in the path.
     */
    @Key
    private String token;

    /**
     * set shares its body with setParameter, so a change there covers both.
     */
    @Override
    public OpenStickerRequest set(String parameterName,
            Object value) {
        return setParameter(parameterName, value);
    }

    public OpenStickerRequest setParameter(String parameterName,
            Object value) {
        // The cast holds only if ApiRequest.set returns this same request.
        return (OpenStickerRequest) super.set(parameterName, value);
    }

}
