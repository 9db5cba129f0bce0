/*
 * Lifecycle statuses of a request order as an inline value set. Each constant stores a code
 * identical to its name, and all seven share one system, id and URL, with the URL built from that
 * id.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RequestOrderStatusValueSet implements CuraInlineValueSet {

    CREATED("CREATED"),
    ORDERED("ORDERED"),
    APPROVED("APPROVED"),
    DECLINED("DECLINED"),
    CANCELLED("CANCELLED"),
    NEEDS_REWORK("NEEDS_REWORK"),
    CLOSED("CLOSED");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/request-order-status-valueSet";

    public static final String ID = "request-order-status-valueSet";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<RequestOrderStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<>(RequestOrderStatusValueSet.class);

    /**
     * Set once per constant and returned by getCode, so NEEDS_REWORK yields "NEEDS_REWORK" even if
     * the constant itself is renamed.
     */
    private final String code;

    RequestOrderStatusValueSet(String code) {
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
