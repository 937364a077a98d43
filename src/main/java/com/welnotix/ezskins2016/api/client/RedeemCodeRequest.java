/*
 * Builds a POST to redeemCode/{token}/{code} and expects an ApiResponse. Both strings are
 * required, and set forwards to setParameter.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Redeem code
 *
 */
public class RedeemCodeRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected RedeemCodeRequest(CaseSimulatorApi client, String token, String code) {
        // Token comes before code in the path, and no body is sent.
        super(client, "POST", "redeemCode/{token}/{code}", null, ApiResponse.class);
        this.client = client;
        // Only null is rejected, so an empty token or code passes this check.
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
        this.code = Preconditions.checkNotNull(code,
                "Required parameter code must be specified.");
    }

    @Key
    private String token;

    /**
     * Named code to match the {code} placeholder.
     */
    @Key
    private String code;

    @Override
    public RedeemCodeRequest set(String parameterName,
            Object value) {
        // Delegating returns RedeemCodeRequest, so callers can keep chaining on the concrete type.
        return setParameter(parameterName, value);
    }

    public RedeemCodeRequest setParameter(String parameterName,
            Object value) {
        // Calls super.set; calling set would re-enter setParameter without end.
        return (RedeemCodeRequest) super.set(parameterName, value);
    }

}
