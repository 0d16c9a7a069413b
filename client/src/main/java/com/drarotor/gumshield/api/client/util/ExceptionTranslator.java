/*
 * Contract for converting a RESTEasy ClientResponseFailure into a RuntimeException.
 */
package com.drarotor.gumshield.api.client.util;

import org.jboss.resteasy.client.ClientResponseFailure;

public interface ExceptionTranslator {

    RuntimeException translateResponseFailure(ClientResponseFailure e);
}
