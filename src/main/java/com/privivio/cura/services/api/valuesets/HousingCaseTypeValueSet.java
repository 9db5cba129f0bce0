/*
 * Housing case types as an inline value set. Each constant's code is spelled like its name, and
 * getSystem, getId and getUrl return the same static strings for every constant.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum HousingCaseTypeValueSet implements CuraInlineValueSet {
    
    RESIDENCE("RESIDENCE"),
    DAYCARE("DAYCARE"),
    RESPITECARE("RESPITECARE"),
    PERMANENT("PERMANENT");
    
    
    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/housingcasetype-valueSet";
    public final static String ID = "housingcasetype-valueSet";
    public final static String URL = "http://curafhir.dk/vs/housingcasetype-valueSet";
    public final static IValueSetEnumBinder<HousingCaseTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<HousingCaseTypeValueSet>(HousingCaseTypeValueSet.class);

    private final String code;

    HousingCaseTypeValueSet(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    /**
     * Returns the constructor-supplied code, which matches name() here only because each literal
     * is spelled like its constant.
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
