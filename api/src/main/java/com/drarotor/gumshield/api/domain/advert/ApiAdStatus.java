/*
 * Records one advert status together with the moment it changed; the setter stores, and the getter
 * returns, the caller's own mutable Date object rather than a copy.
 */
package com.drarotor.gumshield.api.domain.advert;

import java.util.Date;

public final class ApiAdStatus {

    private Date changedAt;
    private String status;

    public void setChangedAt(final Date changedAt) {
        this.changedAt = changedAt;
    }

    public Date getChangedAt() {
        return changedAt;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
