/*
 * Wraps a list of refund requests to be submitted together. The list starts null.
 */
package com.drarotor.gumshield.api.domain.refund;

import java.util.List;

public final class BatchRefundRequest {

  private List<RefundRequest> requests;

  public List<RefundRequest> getRequests() {

    return requests;
  }

  public void setRequests(final List<RefundRequest> requests) {

    this.requests = requests;
  }
}
