/*
 * Builds RESTEasy client executors that all wrap the HttpClient given at construction, so every
 * executor shares that one client and its settings.
 */
package com.drarotor.gumshield.api.client.impl;

import org.apache.http.client.HttpClient;
import org.jboss.resteasy.client.ClientExecutor;

public final class DefaultGumshieldClientExecutorFactory implements GumshieldClientExecutorFactory {

    private HttpClient httpClient;

    public DefaultGumshieldClientExecutorFactory(final HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public ClientExecutor create() {
        // Returns a new executor on each call.
        return new GumshieldApiClientExecutor(httpClient);
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

}
