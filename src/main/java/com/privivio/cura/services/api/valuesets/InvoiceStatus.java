/*
 * Invoice statuses as an inline value set with lower-case codes. ENTERED_IN_ERROR maps to the
 * hyphenated code entered-in-error, so its code cannot be derived from the constant name.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum InvoiceStatus implements CuraInlineValueSet {

    DRAFT("draft"),
    ISSUED("issued"),
    BALANCED("balanced"),
    CANCELLED("cancelled"),
    ENTERED_IN_ERROR("entered-in-error");

    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/invoice-status";
    public final static String ID = "invoice-status";
    public final static String URL = "http://curafhir.dk/vs/invoice-status";
    public final static IValueSetEnumBinder<InvoiceStatus> VALUESET_BINDER = new CuraEnumBinder<InvoiceStatus>(InvoiceStatus.class);


    private final String code;

    InvoiceStatus(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    /**
     * Returns the stored code rather than name(), which is how the hyphenated and lower-case forms
     * reach callers.
     */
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
