/*
 * Wraps one KnownGoodStatus; the tests read GOOD, BAD or UNKNOWN from it for adverts and users.
 */
package com.drarotor.gumshield.api.domain.known_good;

public final class KnownGoodResponse {

  private KnownGoodStatus status;

  public KnownGoodStatus getStatus() {

    return status;
  }

  public void setStatus(final KnownGoodStatus status) {

    this.status = status;
  }
}
