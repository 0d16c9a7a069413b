/*
 * Reply body telling whether the advert with a given id belongs to a pro account; both values are
 * boxed and may be null.
 */
package com.drarotor.gumshield.api.domain.advert;

public final class ProAccountResponse {

    private Long advertId;
    private Boolean proAccount;

    public ProAccountResponse() {
        // Delegates to the two-argument constructor, so an instance made this way has both fields
        // null until they are set.
        this(null, null);
    }

    public ProAccountResponse(final Long advertId, final Boolean proAccount) {
        this.advertId = advertId;
        this.proAccount = proAccount;
    }

    public Long getAdvertId() {
        return advertId;
    }

    public void setAdvertId(final Long advertId) {
        this.advertId = advertId;
    }

    /**
     * Returns the boxed Boolean, which can be null; unboxing a null result into a primitive
     * boolean throws NullPointerException.
     */
    public Boolean isProAccount() {
        return proAccount;
    }

    public void setProAccount(final Boolean proAccount) {
        this.proAccount = proAccount;
    }

}
