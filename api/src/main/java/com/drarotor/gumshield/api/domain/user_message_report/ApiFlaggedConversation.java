/*
 * Serializable record of a reported conversation. It holds its own numeric id, the conversation id
 * as a string, the advert concerned, the two email addresses involved in the report and the report
 * time. Every field starts null and changes only through its setter.
 */
package com.drarotor.gumshield.api.domain.user_message_report;

import java.io.Serializable;

import org.joda.time.DateTime;

public final class ApiFlaggedConversation implements Serializable {

  private Long id;

  /**
   * A string, kept separate from the numeric id of this record.
   */
  private String conversationId;

  private Long advertId;

  /**
   * Email of the user who made the report.
   */
  private String reportedByEmail;

  /**
   * Email of the user who was reported.
   */
  private String reportedForEmail;

  private DateTime reportedDate;

  public Long getId() {

    return id;
  }

  public void setId(final Long id) {

    this.id = id;
  }

  public String getConversationId() {

    return conversationId;
  }

  public void setConversationId(final String conversationId) {

    this.conversationId = conversationId;
  }

  public String getReportedByEmail() {

    return reportedByEmail;
  }

  public void setReportedByEmail(final String reportedByEmail) {

    this.reportedByEmail = reportedByEmail;
  }

  public String getReportedForEmail() {

    return reportedForEmail;
  }

  public void setReportedForEmail(final String reportedForEmail) {

    this.reportedForEmail = reportedForEmail;
  }

  public DateTime getReportedDate() {

    return reportedDate;
  }

  public void setReportedDate(final DateTime reportedDate) {

    this.reportedDate = reportedDate;
  }

  public void setAdvertId(final Long advertId) {

    this.advertId = advertId;
  }

  public Long getAdvertId() {

    return advertId;
  }
}
