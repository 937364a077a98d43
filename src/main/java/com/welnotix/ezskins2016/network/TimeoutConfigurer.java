/*
 * Installs 60-second connect and read timeouts on each HTTP request it is given.
 */
package com.welnotix.ezskins2016.network;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

class TimeoutConfigurer implements HttpRequestInitializer {
    final ApiClient repository;

    TimeoutConfigurer(ApiClient apiclient) {
        repository = apiclient;
    }

    @Override
    public void initialize(HttpRequest httprequest) {
        httprequest.setConnectTimeout(60000); // connect timeout: 60s
        httprequest.setReadTimeout(60000); // read timeout: 60s
    }
}
