package com.welnotix.ezskins2016.network;

/**
 * Sets the same flag on every request built by the client it is attached to.
 */
class SetAvatarUrlInitializer implements com.google.a.a.b.d.e {
    final SetAvatarUrlTask task;

    SetAvatarUrlInitializer(SetAvatarUrlTask task) {
        this.task = task;
    }

    @Override
    public void a(com.google.a.a.b.d.c<?> abstractGoogleClientRequest) {
        abstractGoogleClientRequest.a(true);
    }
}
