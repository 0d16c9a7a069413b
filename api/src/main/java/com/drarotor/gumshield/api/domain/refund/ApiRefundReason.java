/*
 * Categories a refund can be recorded under.
 */
package com.drarotor.gumshield.api.domain.refund;

public enum ApiRefundReason {

  FRAUD, MISCATEGORISED, POLICY, TECHNICAL_GOODWILL, AUTOMATIC_RULE
}
