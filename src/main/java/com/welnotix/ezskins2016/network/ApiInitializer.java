package com.welnotix.ezskins2016.network;

/**
 * Sets the same flag on every request built by the client it is attached to.
 */
class ApiInitializer implements com.google.a.a.b.d.e {
    final ApiClient service;

    ApiInitializer(ApiClient service) {
        this.service = service;
    }

    @Override
    public void a(com.google.a.a.b.d.c<?> abstractGoogleClientRequest) {
        abstractGoogleClientRequest.a(true);
    }
}
