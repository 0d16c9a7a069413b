/*
 * One refund to make against a payment reference, with its reason and the advert and order item
 * pairs it covers. Unlike a stored refund record, it ties each order item to its advert. Every
 * field starts null.
 */
package com.drarotor.gumshield.api.domain.refund;

import java.util.List;

public final class RefundRequest {

  private String paymentReference;

  private ApiRefundReason reason;

  private List<AdvertOrderItemPair> advertOrderItems;

  public String getPaymentReference() {

    return paymentReference;
  }

  public void setPaymentReference(final String paymentReference) {

    this.paymentReference = paymentReference;
  }

  public ApiRefundReason getReason() {

    return reason;
  }

  public void setReason(final ApiRefundReason reason) {

    this.reason = reason;
  }

  public List<AdvertOrderItemPair> getAdvertOrderItems() {

    return advertOrderItems;
  }

  public void setAdvertOrderItems(final List<AdvertOrderItemPair> advertOrderItems) {

    this.advertOrderItems = advertOrderItems;
  }
}
