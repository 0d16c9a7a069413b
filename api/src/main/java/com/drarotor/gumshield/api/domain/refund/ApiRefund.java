/*
 * Mutable record of one refund: its id, payment reference, refund reason, the order item ids it
 * covers, creation time and status. The class has only the default constructor, so every field
 * starts null. Each getter returns exactly what its setter stored, and for the list that is the
 * same instance.
 */
package com.drarotor.gumshield.api.domain.refund;

import java.util.List;

import org.joda.time.DateTime;

public final class ApiRefund {

  private Long id;

  private String paymentReference;

  private ApiRefundReason reason;

  /**
   * Bare order item ids, unlike the advert and order item pairs held by a refund request.
   */
  private List<Long> orderItems;

  private DateTime createdDate;

  private ApiRefundStatus status;

  public Long getId() {

    return id;
  }

  public void setId(final Long id) {

    this.id = id;
  }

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

  public List<Long> getOrderItems() {

    return orderItems;
  }

  public void setOrderItems(final List<Long> orderItems) {

    this.orderItems = orderItems;
  }

  public DateTime getCreatedDate() {

    return createdDate;
  }

  public void setCreatedDate(final DateTime createdDate) {

    this.createdDate = createdDate;
  }

  public ApiRefundStatus getStatus() {

    return status;
  }

  public void setStatus(final ApiRefundStatus status) {

    this.status = status;
  }

}
