package com.welnotix.ezskins2016.network;

/**
 * Sets the same flag on every request built by the client it is attached to.
 */
class ChangeUserNameInitializer implements com.google.a.a.b.d.e {
    final ChangeUserNameTask task;

    ChangeUserNameInitializer(ChangeUserNameTask task) {
        this.task = task;
    }

    @Override
    public void a(com.google.a.a.b.d.c<?> abstractGoogleClientRequest) {
        abstractGoogleClientRequest.a(true);
    }
}
