/*
 * Lists two referral sources, each bound to a fixed code string that getCode returns unchanged.
 */
package com.privivio.cura.client.core.domain.request;

public enum KnownReferredFrom {
    ONGOING_EFFORT("A-extension1"),
    OTHER("A15");

    private final String code;

    KnownReferredFrom(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
