/*
 * Offers two group session frequencies, daily and weekly, as lowercase codes under a single code
 * system, id and value-set URL, all returned by the CuraInlineValueSet getters.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum GroupSessionFrequencyTypeValueSet implements CuraInlineValueSet {
    DAILY("daily"),
    WEEKLY("weekly");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/groupSessionFrequencyType-valueSet";

    public static final String ID = "groupSessionFrequencyType-valueSet";
    public static final String URL = "http://curafhir.dk/vs/groupSessionFrequencyType-valueSet";

    public static final IValueSetEnumBinder<GroupSessionFrequencyTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(GroupSessionFrequencyTypeValueSet.class);

    /**
     * The code is the only state each constant holds; system, id and URL are the same for both
     * constants.
     */
    private final String code;

    GroupSessionFrequencyTypeValueSet(String code) {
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
