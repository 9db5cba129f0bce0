/*
 * Enumerates prescription statuses as an inline value set: each constant carries its own lowercase
 * code, which may contain spaces, while all constants share one code system, id and URL. URL is
 * built from ID, so changing ID also changes URL.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum PrescriptionStatusValueSet implements CuraInlineValueSet {
    OPEN("open"),
    CLOSED("closed"),
    CANCELLED("cancelled"),
    DRAFT("draft"),
    INACTIVE("inactive"),
    PARTIALLY_DISPENSED("partially dispensed"),
    IN_PROCESS("in process"),
    INVALID("invalid"),
    WEB_PROCESSED("web processed"),
    TRANSFERRED_TO_DOSAGE_CARD("transferred to dosage card");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/prescription-status-valueSet";

    public static final String ID = "prescription-status-valueSet";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<PrescriptionStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<>(PrescriptionStatusValueSet.class);

    private final String code;

    /**
     * Each constant stores its code here, and getCode returns it unchanged, so PARTIALLY_DISPENSED
     * yields "partially dispensed" rather than the constant name.
     */
    PrescriptionStatusValueSet(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        return code;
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
