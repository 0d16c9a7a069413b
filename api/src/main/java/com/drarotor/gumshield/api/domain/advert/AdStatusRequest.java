/*
 * Mutable request body that pairs an advert's numeric id with a status given as free text; both
 * fields are boxed, start as null and are not checked by the setters.
 */
package com.drarotor.gumshield.api.domain.advert;

public final class AdStatusRequest {

    private Long advertId;
    private String status;

    public Long getAdvertId() {
        return advertId;
    }

    public String getStatus() {
        return status;
    }

    public void setAdvertId(final Long advertId) {
        this.advertId = advertId;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

}
