package com.welnotix.ezskins2016.network;

/**
 * Runs on every request made through the endpoint that AuthenticateTask builds, with the same
 * setting as BonusRequestInitializer.
 */
class AuthRequestInitializer implements com.google.a.a.b.d.e {
    final AuthenticateTask task;

    AuthRequestInitializer(AuthenticateTask authenticateTask) {
        task = authenticateTask;
    }

    @Override
    public void a(com.google.a.a.b.d.c<?> abstractGoogleClientRequest) {
        abstractGoogleClientRequest.a(true);
    }
}
