/*
 * Collects the refunds made and the refund requests that failed in one batch. Both lists start
 * empty, so a fresh response reports no failures.
 */
package com.drarotor.gumshield.api.domain.refund;

import com.google.common.collect.Lists;

import java.util.List;

public final class BatchRefundResponse {

  private List<ApiRefund> refunds;

  private List<RefundRequest> failedRefunds;

  public BatchRefundResponse() {

    refunds = Lists.newArrayList();

    failedRefunds = Lists.newArrayList();
  }

  public boolean hasFailures() {

    return getFailedRefunds().size() != 0;
  }

  public List<ApiRefund> getRefunds() {

    return refunds;
  }

  public void setRefunds(final List<ApiRefund> refunds) {

    // This check runs only when assertions are enabled. Otherwise a null list is stored and a
    // later hasFailures call throws NullPointerException.
    assert refunds != null;
    this.refunds = refunds;
  }

  public List<RefundRequest> getFailedRefunds() {

    return failedRefunds;
  }

  public void setFailedRefunds(final List<RefundRequest> failedRefunds) {

    assert failedRefunds != null;
    this.failedRefunds = failedRefunds;
  }
}
