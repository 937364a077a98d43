/*
 * Attached to the endpoint that GetBonusTask rebuilds. Each request sent through it has GZip
 * compression of its content turned off.
 */
package com.welnotix.ezskins2016.network;

class BonusRequestInitializer implements com.google.api.client.googleapis.services.GoogleClientRequestInitializer {
    final GetBonusTask task;

    BonusRequestInitializer(GetBonusTask getBonusTask) {
        task = getBonusTask;
    }

    @Override
    public void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> abstractGoogleClientRequest) {
        abstractGoogleClientRequest.setDisableGZipContent(true);
    }
}
