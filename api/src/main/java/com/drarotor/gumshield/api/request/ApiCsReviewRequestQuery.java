/*
 * Query selecting review requests by advert id, optionally narrowed by reason names held as
 * strings.
 */
package com.drarotor.gumshield.api.request;

import java.util.Collections;
import java.util.List;

public class ApiCsReviewRequestQuery {


  private List<Long> requestedAdvertIds;

  private List<String> filterByReasons;


  public ApiCsReviewRequestQuery() {

  }

  public ApiCsReviewRequestQuery(final List<Long> requestedAdvertIds, final List<String> filterByReasons) {

    this.requestedAdvertIds = requestedAdvertIds;
    this.filterByReasons = filterByReasons;
  }

  /**
   * The single-argument form supplies an immutable empty reason list, so adding to
   * getFilterByReasons later throws UnsupportedOperationException. The no-argument form leaves
   * both lists null instead.
   */
  public ApiCsReviewRequestQuery(final List<Long> requestedAdvertIds) {

    this(requestedAdvertIds, Collections.<String> emptyList());
  }


  public List<Long> getRequestedAdvertIds() {

    return requestedAdvertIds;
  }

  public List<String> getFilterByReasons() {

    return filterByReasons;
  }

  public void setRequestedAdvertIds(final List<Long> requestedAdvertIds) {

    this.requestedAdvertIds = requestedAdvertIds;
  }

  public void setFilterByReasons(final List<String> filterByReasons) {

    this.filterByReasons = filterByReasons;
  }
}
