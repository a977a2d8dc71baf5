/*
 * Groups a member id with two image URLs, one for the card's front and one for its back, and a
 * validity date, all as plain strings with no parsing or checks.
 */
package com.pritera.android.microbusiness.next.net.model;

import java.io.Serializable;

public final class IDCard implements Serializable {
    private String idCardBackUrl;
    private String idCardFrontUrl;
    private String memberId;
    private String validDate;

    public final String getIdCardFrontUrl() {
        return this.idCardFrontUrl;
    }

    public final void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public final String getIdCardBackUrl() {
        return this.idCardBackUrl;
    }

    public final void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public final String getValidDate() {
        return this.validDate;
    }

    /**
     * Stored as a raw string with no format enforced, so any comparison with other dates needs
     * parsing by the caller.
     */
    public final void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    public final void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
