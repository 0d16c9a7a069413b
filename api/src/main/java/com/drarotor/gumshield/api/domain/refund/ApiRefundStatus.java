/*
 * Possible states of a refund: pending, in progress, failed or complete.
 */
package com.drarotor.gumshield.api.domain.refund;

public enum ApiRefundStatus {

  PENDING, IN_PROGRESS, FAILED, COMPLETE;
}
