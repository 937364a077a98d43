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
        super(transport, jsonFactory, defaultRootUrl(), "caseSimulatorApi/v1/",
                httpRequestInitializer, false);
    }

    /**
     * The one root URL setting: the system property "ezskins.rootUrl", else the game server's.
     * Every client takes it when constructed.
     * (Not named getRootUrl: the builder's final instance getRootUrl holds that name.)
     */
    public static String defaultRootUrl() {
        return System.getProperty("ezskins.rootUrl", "https://api-server.example/_ah/api/");
    }

    /**
     * Each overridden builder setter forwards to a typed with... method, so chained calls keep
     * returning CaseSimulatorClient.
     */
    @Override
    public CaseSimulatorClient setGoogleClientRequestInitializer(com.google.api.client.googleapis.services.GoogleClientRequestInitializer httpRequestInitializer) {
        return withRequestInitializer(httpRequestInitializer);
    }

    @Override
    public CaseSimulatorClient setRootUrl(String rootUrl) {
        return withRootUrl(rootUrl);
    }

    public CaseSimulatorClient withRequestInitializer(
            com.google.api.client.googleapis.services.GoogleClientRequestInitializer
                    httpRequestInitializer) {
        // The cast holds because the superclass setter returns this same builder.
        return (CaseSimulatorClient) super.setGoogleClientRequestInitializer(httpRequestInitializer);
    }

    @Override
    public CaseSimulatorClient setServicePath(String servicePath) {
        return withServicePath(servicePath);
    }

    /**
     * Each call builds a new CaseSimulatorApi from the builder's settings at that moment.
     */
    public CaseSimulatorApi getApi() {
        return new CaseSimulatorApi(this);
    }

    @Override
    public CaseSimulatorApi build() {
        return getApi();
    }

    public CaseSimulatorClient withRootUrl(String rootUrl) {
        // Changing the root URL also changes the base URL for every api built afterwards.
        return (CaseSimulatorClient) super.setRootUrl(rootUrl);
    }

    public CaseSimulatorClient withServicePath(String servicePath) {
        return (CaseSimulatorClient) super.setServicePath(servicePath);
    }

}
