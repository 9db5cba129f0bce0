/*
 * Defines two organization types, ALL and OTHER, whose codes are mixed-case ("All", "Other")
 * rather than the constant names. The shared system, ID and URL come back through the
 * CuraInlineValueSet getters, and VALUESET_BINDER exposes the set to HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum OrganizationTypeValueSet implements CuraInlineValueSet {
    ALL("All"),
    OTHER("Other");

    public static final String ID = "organizationType-valueSet";

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/organizationType-valueSet";
    public static final String URL = "http://curafhir.dk/vs/organizationType-valueSet";
    public static final IValueSetEnumBinder<OrganizationTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(OrganizationTypeValueSet.class);

    /**
     * Because "All" differs from "ALL", valueOf on a code throws.
     */
    private final String code;

    OrganizationTypeValueSet(String code) {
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
