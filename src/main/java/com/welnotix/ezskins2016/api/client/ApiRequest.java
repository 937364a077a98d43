/*
 * Common superclass for the app's JSON API calls. The constructor hands all five arguments
 * unchanged to the Google client request, and set is overridden only to narrow its return type.
 */
package com.welnotix.ezskins2016.api.client;

/**
 * Base of the caseSimulatorApi requests: path parameters come from each request's @Key fields,
 * and the answer is read as JSON into the response class.
 *
 * @param <T> type of the answer
 */
public abstract class ApiRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

    /**
     * @param client      client that sends the request
     * @param method      HTTP method
     * @param uriTemplate path below the service path, with {name} placeholders
     * @param content     JSON body, or null for none
     * @param responseClass class the answer is parsed into
     */
    protected ApiRequest(CaseSimulatorApi client, String method, String uriTemplate, Object content, Class<T> responseClass) {
        super(client, method, uriTemplate, content, responseClass);
    }

    @Override
    public ApiRequest<T> set(String fieldName, Object value) {
        // The cast lets chained set calls keep the ApiRequest type instead of the library's base
        // type.
        return (ApiRequest<T>) super.set(fieldName, value);
    }
}
