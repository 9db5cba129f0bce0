/*
 * Defines six per-duration units, from Event and Total through Day to Year, each with a
 * capitalized code. The shared system, ID and URL come back through the CuraInlineValueSet
 * getters, and VALUESET_BINDER exposes the set to HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum PerDurationUnitEnum implements CuraInlineValueSet {

    EVENT("Event"),
    TOTAL("Total"),
    DAY("Day"),
    WEEK("Week"),
    MONTH("Month"),
    YEAR("Year");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/perDurationUnit-valueSet";

    public static final String ID = "perDurationUnit-valueSet";

    public static final String URL = "http://curafhir.dk/vs/perDurationUnit-valueSet";

    public static final IValueSetEnumBinder<PerDurationUnitEnum> VALUESET_BINDER = new CuraEnumBinder<>(PerDurationUnitEnum.class);

    /**
     * Each code is a capitalized word, so DAY writes "Day" and valueOf("Day") would throw.
     */
    private final String code;

    PerDurationUnitEnum(String code) {this.code = code;}

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public String getId() {
        return ID;
    }
}
