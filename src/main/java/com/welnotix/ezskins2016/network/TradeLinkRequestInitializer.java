/*
 * Request initializer passed to the client built for the trade-link user lookup. Each request that
 * client makes runs initialize, which disables GZip content compression and changes nothing else.
 */
package com.welnotix.ezskins2016.network;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

class TradeLinkRequestInitializer implements GoogleClientRequestInitializer {

    final FindUserByTradeLinkTask task;

    TradeLinkRequestInitializer (FindUserByTradeLinkTask task) {
        this.task = task;
    }

    /**
     * Disables GZip content on each request.
     *
     * @param abstractGoogleClientRequest the Google client request
     */
    @Override
    public void initialize (AbstractGoogleClientRequest<?> abstractGoogleClientRequest) {

        abstractGoogleClientRequest.setDisableGZipContent(true);
    }
}
