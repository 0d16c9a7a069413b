/*
 * Wraps a list of per-advert refund requests. The bean property name comes from the accessors,
 * advertRefundRequests, not from the field name.
 */
package com.drarotor.gumshield.api.domain.refund;

import java.util.List;

public final class BatchAutoRefundManualRequestsRequest {

  private List<AdvertRefundRequest> refundRequests;

  public List<AdvertRefundRequest> getAdvertRefundRequests() {

    return refundRequests;
  }

  public void setAdvertRefundRequests(final List<AdvertRefundRequest> refundRequests) {

    this.refundRequests = refundRequests;
  }
}
