package com.drarotor.gumshield.api.error;

/**
 * An error code of the API, written to JSON as the string that asString returns.
 */
public interface ApiErrorCode {

    String asString();

}
