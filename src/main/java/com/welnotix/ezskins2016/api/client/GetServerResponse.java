/*
 * Builds the only GET request among these classes, with no body, sending a token and an integer
 * value as path segments; for example token "abc" and value 1 give "serverresponse/abc/1", and the
 * reply is read as an ApiResponse.
 */
package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.ApiResponse;

/**
 * GET request for the "serverresponse" path.
 */
public class GetServerResponse extends ApiRequest<ApiResponse> {

    /**
     * The placeholders match the token and value fields by name.
     */
    private static final String REST_PATH = "serverresponse/{token}/{value}";

    /**
     * Create a request for the "serverresponse" path.
     *
     * @param token
     * @param value
     */
    protected GetServerResponse(CaseSimulatorApi api, String token, Integer value) {
        // The GET has null content, so all of its input lives in the path.
        super(api, "GET", REST_PATH, null, ApiResponse.class);
        this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
        // value is a boxed Integer, so only null is caught here; zero and negative values pass.
        this.value = com.google.api.client.util.Preconditions.checkNotNull(value, "Required parameter value must be specified.");
    }

    @Override
    public GetServerResponse set(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public GetServerResponse setParameter(String parameterName, Object value) {
        // Calls super.set rather than set, because set delegates here and would recurse without
        // end.
        return (GetServerResponse) super.set(parameterName, value);
    }

    @com.google.api.client.util.Key
    private String token;

    @com.google.api.client.util.Key
    private Integer value;
}
