/*
 * Mutable holder tying one advert id to one order item id. The empty constructor and the setters
 * let it be filled field by field, and until then both ids stay null.
 */
package com.drarotor.gumshield.api.domain.refund;

public final class AdvertOrderItemPair {

  private Long advertId;

  private Long orderItemId;

  public AdvertOrderItemPair() {

  }

  public AdvertOrderItemPair(final Long advertId, final Long orderItemId) {

    this.advertId = advertId;
    this.orderItemId = orderItemId;
  }

  public Long getAdvertId() {

    return advertId;
  }

  public Long getOrderItemId() {

    return orderItemId;
  }

  public void setAdvertId(final Long advertId) {

    this.advertId = advertId;
  }

  public void setOrderItemId(final Long orderItemId) {

    this.orderItemId = orderItemId;
  }
}
