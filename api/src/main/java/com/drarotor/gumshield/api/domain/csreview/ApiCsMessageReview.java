/*
 * Mutable record of a review action taken on one message: the message id, the action as text, the
 * sender's email address, when the message was sent, the acting agent and when the action
 * happened, plus a numeric id.
 */
package com.drarotor.gumshield.api.domain.csreview;

import java.util.Date;

public class ApiCsMessageReview {

    private Long id;

    private String messageId;

    private String action;

    private String senderEmailAddress;

    private Date messageDate;

    private String agent;

    private Date actionDate;

    /**
     * Leaves every field null until the setters fill them.
     */
    public ApiCsMessageReview() {

    }

    /**
     * Sets every field except id, which stays null until setId is called.
     */
    public ApiCsMessageReview(String messageId, String action, String senderEmailAddress, Date messageDate, String agent, Date actionDate) {
        this.messageId = messageId;
        this.action = action;
        this.senderEmailAddress = senderEmailAddress;
        this.messageDate = messageDate;
        this.agent = agent;
        this.actionDate = actionDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSenderEmailAddress() {
        return senderEmailAddress;
    }

    public void setSenderEmailAddress(String senderEmailAddress) {
        this.senderEmailAddress = senderEmailAddress;
    }

    public Date getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(Date messageDate) {
        this.messageDate = messageDate;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public Date getActionDate() {
        return actionDate;
    }

    public void setActionDate(Date actionDate) {
        this.actionDate = actionDate;
    }

    /**
     * Builds a one-line text form in which action, sender address and agent are wrapped in single
     * quotes while the other fields are not, and null fields print as null. For id 7, messageId m1
     * and action hide, with the rest null, it gives CsMessageReview{id=7, messageId=m1,
     * action='hide', senderEmailAddress='null', messageDate=null, agent='null', actionDate=null}.
     */
    @Override
    public String toString() {
        return "CsMessageReview{" +
                "id=" + id +
                ", messageId=" + messageId +
                ", action='" + action + '\'' +
                ", senderEmailAddress='" + senderEmailAddress + '\'' +
                ", messageDate=" + messageDate +
                ", agent='" + agent + '\'' +
                ", actionDate=" + actionDate +
                '}';
    }

}
