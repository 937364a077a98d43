/*
 * Attached to the signed-in endpoint that AuthenticateTask builds. For each request made through
 * it, this turns off GZip compression of the request content.
 */
package com.welnotix.ezskins2016.network;

class AuthRequestInitializer implements com.google.api.client.googleapis.services.GoogleClientRequestInitializer {
    final AuthenticateTask task;

    AuthRequestInitializer(AuthenticateTask authenticateTask) {
        task = authenticateTask;
    }

    @Override
    public void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> abstractGoogleClientRequest) {
        abstractGoogleClientRequest.setDisableGZipContent(true);
    }
}
