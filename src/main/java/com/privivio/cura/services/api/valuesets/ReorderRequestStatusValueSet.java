/*
 * Statuses of a reorder request, exposed as an inline value set whose codes are the upper-case
 * constant names. The system and the value-set URL both end in "reorder-request-status", and URL
 * is derived from ID.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ReorderRequestStatusValueSet implements CuraInlineValueSet {

    READY,
    SENT,
    FAILED,
    CANCELLED;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/reorder-request-status";

    public static final String ID = "reorder-request-status";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<ReorderRequestStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<>(ReorderRequestStatusValueSet.class);

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Uses name(), so FAILED yields "FAILED", and adding a constant adds a code with no other
        // change needed.
        return this.name();
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }

}
