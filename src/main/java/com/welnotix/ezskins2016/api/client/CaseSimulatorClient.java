package com.welnotix.ezskins2016.api.client;

/**
 * Builder for {@link CaseSimulatorApi} (caseSimulatorApi v1).
 */
public final class CaseSimulatorClient extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Constructor.
     *
     * @param transport              HTTP transport
     * @param jsonFactory            JSON factory
     * @param httpRequestInitializer HTTP request initializer
     */
    public CaseSimulatorClient(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory
            jsonFactory, com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
        // The base URL is the root URL followed by the service path. Each request's relative
        // REST_PATH is appended to it. The final false turns off the legacy data wrapper, so JSON
        // is sent and read as-is.
        super(transport, jsonFactory, "https://api-server.example/_ah/api/", "caseSimulatorApi/v1/",
                httpRequestInitializer, false);
    }

    /**
     * Each overridden builder setter forwards to a typed with... method, so chained calls keep
     * returning CaseSimulatorClient.
     */
    @Override
    public com.google.api.client.googleapis.services.AbstractGoogleClient.Builder a(com.google.api.client.googleapis.services.GoogleClientRequestInitializer httpRequestInitializer) {
        return withRequestInitializer(httpRequestInitializer);
    }

    @Override
    public com.google.api.client.googleapis.services.AbstractGoogleClient.Builder a(String rootUrl) {
        return withRootUrl(rootUrl);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder b(com.google.api.client.googleapis.services.GoogleClientRequestInitializer httpRequestInitializer) {
        return withRequestInitializer(httpRequestInitializer);
    }

    @Override
    public com.google.api.client.googleapis.services.AbstractGoogleClient.Builder b(String servicePath) {
        return withServicePath(servicePath);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder c(String rootUrl) {
        return withRootUrl(rootUrl);
    }

    public CaseSimulatorClient withRequestInitializer(
            com.google.api.client.googleapis.services.GoogleClientRequestInitializer
                    httpRequestInitializer) {
        // The cast holds because the superclass setter returns this same builder.
        return (CaseSimulatorClient) super.b(httpRequestInitializer);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder d(String servicePath) {
        return withServicePath(servicePath);
    }

    /**
     * Each call builds a new CaseSimulatorApi from the builder's settings at that moment.
     */
    public CaseSimulatorApi getApi() {
        return new CaseSimulatorApi(this);
    }

    public CaseSimulatorClient withRootUrl(String rootUrl) {
        // Changing the root URL also changes the base URL for every api built afterwards.
        return (CaseSimulatorClient) super.c(rootUrl);
    }

    public CaseSimulatorClient withServicePath(String servicePath) {
        return (CaseSimulatorClient) super.d(servicePath);
    }

}
