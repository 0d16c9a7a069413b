/*
 * Result of a batch run, keyed by advert id. One map holds each advert's batch refund response and
 * the other holds its list of manual refund requests. Both maps start null.
 */
package com.drarotor.gumshield.api.domain.refund;

import java.util.List;
import java.util.Map;

public final class BatchAutoRefundManualRequestsResponse {

  private Map<Long, BatchRefundResponse> batchRefundResponses;

  private Map<Long, List<RefundRequest>> manualRefundRequests;

  public Map<Long, BatchRefundResponse> getBatchRefundResponses() {

    return batchRefundResponses;
  }

  public void setBatchRefundResponses(final Map<Long, BatchRefundResponse> batchRefundResponses) {

    this.batchRefundResponses = batchRefundResponses;
  }

  public Map<Long, List<RefundRequest>> getManualRefundRequests() {

    return manualRefundRequests;
  }

  public void setManualRefundRequests(final Map<Long, List<RefundRequest>> manualRefundRequests) {

    this.manualRefundRequests = manualRefundRequests;
  }

  /**
   * Plain map lookup. It returns null for an advert id with no entry and throws
   * NullPointerException if the map was never set.
   */
  public BatchRefundResponse getAdvertBatchRefundResponse(final Long advertId) {

    return batchRefundResponses.get(advertId);
  }

  /**
   * The same lookup on the manual request map, with the same null behaviour.
   */
  public List<RefundRequest> getAdvertManualRefundRequests(final Long advertId) {

    return manualRefundRequests.get(advertId);
  }
}
