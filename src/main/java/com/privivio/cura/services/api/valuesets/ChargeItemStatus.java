/*
 * Lists the billing states of a charge item, from planned through billable or billed to aborted,
 * entered in error and unknown, as a value set with lowercase codes.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ChargeItemStatus implements CuraInlineValueSet {

    PLANNED("planned"),
    BILLABLE("billable"),
    /**
     * Multi-word codes use hyphens rather than underscores, for example not-billable and
     * entered-in-error, so lookups must match that spelling exactly.
     */
    NOT_BILLABLE("not-billable"),
    ABORTED("aborted"),
    BILLED("billed"),
    ENTERED_IN_ERROR("entered-in-error"),
    UNKNOWN("unknown");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/charge-item-status";
    public static final String ID = "charge-item-status";
    public static final String URL = "http://curafhir.dk/vs/charge-item-status";
    public static final IValueSetEnumBinder<ChargeItemStatus> VALUESET_BINDER = new CuraEnumBinder<>(ChargeItemStatus.class);

    private final String code;

    ChargeItemStatus(String code) {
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
