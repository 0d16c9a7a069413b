/*
 * Mutable request naming one advert and the takedown reason attached to it. Nothing checks the
 * fields, so both stay null when built through the empty constructor.
 */
package com.drarotor.gumshield.api.domain.refund;

import com.drarotor.gumshield.api.domain.advert.ApiTakedownReason;

public final class AdvertRefundRequest {

  private Long advertId;

  /**
   * Uses the advert takedown reason type, not the refund reason enum that refund records carry.
   */
  private ApiTakedownReason reason;

  public AdvertRefundRequest() {

  }

  public AdvertRefundRequest(final Long advertId, final ApiTakedownReason reason) {

    this.advertId = advertId;
    this.reason = reason;
  }

  public Long getAdvertId() {

    return advertId;
  }

  public void setAdvertId(final Long advertId) {

    this.advertId = advertId;
  }

  public ApiTakedownReason getReason() {

    return reason;
  }

  public void setReason(final ApiTakedownReason reason) {

    this.reason = reason;
  }
}
