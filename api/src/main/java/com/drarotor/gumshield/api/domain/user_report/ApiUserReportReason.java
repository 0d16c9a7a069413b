package com.drarotor.gumshield.api.domain.user_report;

/**
 * Reasons a user gives for a report. These are distinct from ApiRefundReason, though some names
 * overlap.
 */
public enum ApiUserReportReason {

  FRAUD, SPAM, POLICY, WRONG_CATEGORY, DUPLICATE
}
