/*
 * Marital statuses as an inline value set with capitalised English phrases as codes; for example,
 * NO_PARTNERSHIP has code No partnership. Every constant reports the same static system, id and
 * url.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum MaritalStatusValueSet implements CuraInlineValueSet {

    REGISTERED_PARTNERSHIP("Registered partnership"),
    DISSOLVED_PARTNERSHIP("Dissolved partnership"),
    LONGEST_LIVING_PARTNER("Longest living partner"),
    NO_PARTNERSHIP("No partnership"),
    DEAD("Dead");


    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/maritalStatus-valueSet";
    public final static String ID = "maritalStatus-valueSet";
    public final static String URL = "http://curafhir.dk/vs/maritalStatus-valueSet";
    public final static IValueSetEnumBinder<MaritalStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<MaritalStatusValueSet>(MaritalStatusValueSet.class);

    private final String code;

    MaritalStatusValueSet(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    /**
     * Returns the phrase with its space and capitalisation, so the code for REGISTERED_PARTNERSHIP
     * is Registered partnership, not the constant name.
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
