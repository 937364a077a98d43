/*
 * Request initializer that turns off GZip compression of the request body on each Google API
 * client request it is applied to.
 */
package com.welnotix.ezskins2016.network;

class ApiInitializer implements com.google.api.client.googleapis.services.GoogleClientRequestInitializer {
    final ApiClient service;

    ApiInitializer(ApiClient service) {
        this.service = service;
    }

    @Override
    public void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> abstractGoogleClientRequest) {
        abstractGoogleClientRequest.setDisableGZipContent(true);
    }
}
