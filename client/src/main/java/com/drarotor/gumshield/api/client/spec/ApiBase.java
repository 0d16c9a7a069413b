/*
 * A marker with no methods; GumshieldApi.create accepts only types extending it.
 */
package com.drarotor.gumshield.api.client.spec;

public interface ApiBase {

}
