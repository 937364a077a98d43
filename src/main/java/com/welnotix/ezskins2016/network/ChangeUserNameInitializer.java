/*
 * Request initializer for the client ChangeUserNameTask builds; it disables GZip compression of
 * request content on each request.
 */
package com.welnotix.ezskins2016.network;

class ChangeUserNameInitializer implements com.google.api.client.googleapis.services.GoogleClientRequestInitializer {
    final ChangeUserNameTask task;

    ChangeUserNameInitializer(ChangeUserNameTask task) {
        this.task = task;
    }

    @Override
    public void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> abstractGoogleClientRequest) {
        abstractGoogleClientRequest.setDisableGZipContent(true);
    }
}
