package com.drarotor.gumshield.api.client.impl;

import org.apache.http.client.HttpClient;
import org.jboss.resteasy.client.core.executors.ApacheHttpClient4Executor;

/**
 * Runs the API clients' requests on the given HttpClient, which it neither creates nor closes.
 */
public final class GumshieldApiClientExecutor extends ApacheHttpClient4Executor {

    public GumshieldApiClientExecutor(final HttpClient httpClient) {
        super(httpClient);
    }

}
