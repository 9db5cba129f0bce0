/*
 * Defines five purchase order statuses as an inline value set whose codes spell the constant names
 * exactly, though each code is stored in a field rather than taken from name(). The system, id and
 * URL are shared by all constants.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AidPurchaseOrderStatus implements CuraInlineValueSet {
    REQUESTED("REQUESTED"),
    RECEIVED("RECEIVED"),
    BACKORDER("BACKORDER"),
    COMPLETED("COMPLETED"),
    CANCELLED("CANCELLED");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/AidPurchaseOrderStatus-valueSet";
    public static final String ID = "AidPurchaseOrderStatus-valueSet";
    public static final String URL = "http://curafhir.dk/vs/AidPurchaseOrderStatus-valueSet";

    public static final IValueSetEnumBinder<AidPurchaseOrderStatus> VALUESET_BINDER = new CuraEnumBinder<AidPurchaseOrderStatus>(AidPurchaseOrderStatus.class);

    /**
     * Stored separately from name(), so renaming a constant leaves its code, e.g. "BACKORDER",
     * unchanged.
     */
    private final String code;

    AidPurchaseOrderStatus(String code) {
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
