package com.drarotor.gumshield.api.domain.user_report;

/**
 * The action to set on the reports of one advert.
 */
public final class UserReportUpdateRequest {

  private String action;

  public String getAction() {

    return action;
  }

  public void setAction(final String action) {

    this.action = action;
  }
}
