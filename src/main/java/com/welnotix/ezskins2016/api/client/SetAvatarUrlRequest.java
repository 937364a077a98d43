/*
 * Builds a POST to setAvatarUrl/{token}/{stickerId} and expects an ApiResponse. The token and
 * sticker id are required, and set forwards to setParameter.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Set avatar URL
 *
 */
public class SetAvatarUrlRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected SetAvatarUrlRequest(CaseSimulatorApi client, String token, Long stickerId) {
        // Token comes before stickerId in the path, and there is no body.
        super(client, "POST", "setAvatarUrl/{token}/{stickerId}", null, ApiResponse.class);
        this.client = client;
        // Token is checked first, so when both are null the message names token.
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
        this.stickerId = Preconditions.checkNotNull(stickerId,
                "Required parameter stickerId must be specified.");
    }

    @Key
    private String token;

    /**
     * Boxed Long, so a null reaches the check in the constructor; no range is enforced.
     */
    @Key
    private Long stickerId;

    /**
     * set delegates to setParameter, so chained calls keep the SetAvatarUrlRequest type.
     */
    @Override
    public SetAvatarUrlRequest set(String parameterName,
            Object value) {
        return setParameter(parameterName, value);
    }

    public SetAvatarUrlRequest setParameter(String parameterName,
            Object value) {
        // The cast narrows the superclass result back to SetAvatarUrlRequest.
        return (SetAvatarUrlRequest) super.set(parameterName, value);
    }

}
