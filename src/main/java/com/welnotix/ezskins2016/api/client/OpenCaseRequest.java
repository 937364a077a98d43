/*
 * Builds a POST to openCase with a case id, key id and token in the path, and expects an
 * ApiResponse. Each of the three must be non-null, and set hands off to setParameter, which writes
 * through the superclass.
 */
package com.welnotix.ezskins2016.api.client;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * Open case
 *
 */
public class OpenCaseRequest extends ApiRequest<ApiResponse> {

    final CaseSimulatorApi client;

    protected OpenCaseRequest(CaseSimulatorApi client, Long caseId, Long keyId, String token) {
        // There are three path placeholders, each named like one of the @Key fields below, and no
        // body is sent.
        super(client, "POST", "openCase/{caseId}/{keyId}/{token}", null, ApiResponse.class);
        this.client = client;
        // checkNotNull returns the value it checks, so assignment and null rejection happen in one
        // step. The first null argument, in the order caseId, keyId, token, decides the message.
        this.caseId = Preconditions.checkNotNull(caseId,
                "Required parameter caseId must be specified.");
        this.keyId = Preconditions.checkNotNull(keyId,
                "Required parameter keyId must be specified.");
        this.token = Preconditions.checkNotNull(token,
                "Required parameter token must be specified.");
    }

    @Key
    private Long caseId;

    @Key
    private Long keyId;

    @Key
    private String token;

    /**
     * set returns setParameter's result, so chained calls keep the OpenCaseRequest type.
     */
    @Override
    public OpenCaseRequest set(String parameterName,
            Object value) {
        return setParameter(parameterName, value);
    }

    public OpenCaseRequest setParameter(String parameterName,
            Object value) {
        return (OpenCaseRequest) super.set(parameterName, value);
    }

}
