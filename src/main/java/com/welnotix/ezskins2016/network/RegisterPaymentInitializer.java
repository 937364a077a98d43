package com.welnotix.ezskins2016.network;

/**
 * Sets the same flag on every request built by the client it is attached to.
 */
class RegisterPaymentInitializer implements com.google.a.a.b.d.e {
    final RegisterPaymentTask task;

    RegisterPaymentInitializer(RegisterPaymentTask task) {
        this.task = task;
    }

    @Override
    public void a(com.google.a.a.b.d.c<?> abstractGoogleClientRequest) {
        abstractGoogleClientRequest.a(true);
    }
}
