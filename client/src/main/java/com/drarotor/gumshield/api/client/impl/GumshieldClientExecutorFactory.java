/*
 * Supplies RESTEasy ClientExecutor instances, which carry out client requests over HTTP.
 */
package com.drarotor.gumshield.api.client.impl;

import org.jboss.resteasy.client.ClientExecutor;

public interface GumshieldClientExecutorFactory {

    ClientExecutor create();

}
