/*
 * Three-valued verdict: good, bad, or not yet known.
 */
package com.drarotor.gumshield.api.domain.known_good;

public enum KnownGoodStatus {

  GOOD, BAD, UNKNOWN;
}
