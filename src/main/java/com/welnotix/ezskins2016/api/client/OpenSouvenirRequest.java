/*
 * Builds a POST to openSouvenir/{caseId}/{token} and expects an ApiResponse. The case id and token
 * are required, and every set call reaches the superclass through setParameter.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Open souvenir
 *
 */
public class OpenSouvenirRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected OpenSouvenirRequest(CaseSimulatorApi client, Long caseId, String token) {
        // There is no body; both inputs sit in the path under the names of the @Key fields.
        super(client, "POST", "openSouvenir/{caseId}/{token}", null, ApiResponse.class);
        this.client = client;
        // A null caseId throws NullPointerException with this message before token is checked.
        this.caseId = Preconditions.checkNotNull(caseId,
                "Required parameter caseId must be specified.");
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
    }

    /**
     * Boxed Long, so a null can reach the check above; a primitive long could not be null.
     */
    @Key
    private Long caseId;

    @Key
    private String token;

    /**
     * Delegates to setParameter, so it returns OpenSouvenirRequest.
     */
    @Override
    public OpenSouvenirRequest set(String parameterName,
            Object value) {
        return setParameter(parameterName, value);
    }

    public OpenSouvenirRequest setParameter(String parameterName,
            Object value) {
        // Goes to super.set directly, because this class's set calls back into setParameter.
        return (OpenSouvenirRequest) super.set(parameterName, value);
    }

}
