package com.welnotix.ezskins2016.network;

/**
 * Runs on every request made through the endpoint that GetBonusTask builds.
 */
class BonusRequestInitializer implements com.google.a.a.b.d.e {
    final GetBonusTask task;

    BonusRequestInitializer(GetBonusTask getBonusTask) {
        task = getBonusTask;
    }

    @Override
    public void a(com.google.a.a.b.d.c<?> abstractGoogleClientRequest) {
        abstractGoogleClientRequest.a(true);
    }
}
