/*
 * User report about an advert. It carries the reporter's IP address as a number, a reason, free
 * text, report and receive times, an action and an email. It is normally assembled through the
 * nested builder, which writes straight into one instance, and the public setters still allow
 * later changes.
 */
package com.drarotor.gumshield.api.domain.user_report;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.Date;

import org.joda.time.DateTime;

public final class ApiUserReport implements Serializable {

  private Long adId;

  /**
   * The IP address is held as a Long, not as text.
   */
  private Long userIpAddress;

  private ApiUserReportReason reason;

  private String text;

  private DateTime reportTime;

  private DateTime receivedTime;

  private String action;

  private String userEmail;


  /**
   * Each call returns a new builder, and so a new report instance.
   */
  public static Builder builder() {

    return new Builder();
  }


  /**
   * Fills a single report created up front. build returns that same instance, not a copy, so a
   * second build call or any setter used after build changes the report already handed out.
   */
  public static class Builder {

    private ApiUserReport report;

    public Builder() {

      report = new ApiUserReport();
    }

    public Builder adId(final Long adId) {

      report.adId = adId;
      return this;
    }

    public Builder userIpAddress(final Long userIpAddress) {

      report.userIpAddress = userIpAddress;
      return this;
    }

    /**
     * An absent value leaves any address already set untouched, so it never clears an earlier
     * userIpAddress call. A null Optional throws NullPointerException at isPresent.
     */
    public Builder optUserIpAddress(final Optional<Long> optionalUserIpAddress) {

      if (optionalUserIpAddress.isPresent()) {

        report.userIpAddress = optionalUserIpAddress.get();
        return this;
      }

      return this;
    }

    public Builder reason(final ApiUserReportReason reason) {

      report.reason = reason;
      return this;
    }

    public Builder text(final String text) {

      report.text = text;
      return this;
    }

    public Builder reportTime(final DateTime reportTime) {

      report.reportTime = reportTime;
      return this;
    }

    /**
     * Wraps a java.util.Date in a Joda DateTime in the default time zone. A null Date yields the
     * current time, not null.
     */
    public Builder reportTime(final Date reportTime) {

      report.reportTime = new DateTime(reportTime);
      return this;
    }

    public Builder receivedTime(final DateTime receivedTime) {

      report.receivedTime = receivedTime;
      return this;
    }

    public Builder action(final String action) {

      report.action = action;
      return this;
    }

    public Builder userEmail(final String userEmail) {

      report.userEmail = userEmail;
      return this;
    }

    /**
     * Nothing is validated here, and unset fields stay null.
     */
    public ApiUserReport build() {

      return report;
    }
  }

  public Long getAdId() {

    return adId;
  }

  public Long getUserIpAddress() {

    return userIpAddress;
  }

  public ApiUserReportReason getReason() {

    return reason;
  }

  public String getText() {

    return text;
  }

  public DateTime getReportTime() {

    return reportTime;
  }

  public DateTime getReceivedTime() {

    return receivedTime;
  }

  public String getUserEmail() {

    return userEmail;
  }

  public String getAction() {

    return action;
  }

  public void setAdId(final Long adId) {

    this.adId = adId;
  }

  public void setUserIpAddress(final Long userIpAddress) {

    this.userIpAddress = userIpAddress;
  }

  public void setReason(final ApiUserReportReason reason) {

    this.reason = reason;
  }

  public void setText(final String text) {

    this.text = text;
  }

  public void setReportTime(final DateTime reportTime) {

    this.reportTime = reportTime;
  }

  public void setReceivedTime(final DateTime receivedTime) {

    this.receivedTime = receivedTime;
  }

  public void setAction(final String action) {

    this.action = action;
  }

  public void setUserEmail(final String userEmail) {

    this.userEmail = userEmail;
  }
}
