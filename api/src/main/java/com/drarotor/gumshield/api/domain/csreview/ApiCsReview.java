package com.drarotor.gumshield.api.domain.csreview;

import java.util.Date;

/**
 * One CS review of an advert. The review date is stored as the same Date object passed in.
 */
public class ApiCsReview {

    private Long id;

    private Long advertId;

    private String reason;

    private Date reviewDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAdvertId() {
        return advertId;
    }

    public void setAdvertId(Long advertId) {
        this.advertId = advertId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Date getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(Date reviewDate) {
        this.reviewDate = reviewDate;
    }

}
