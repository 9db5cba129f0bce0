/*
 * Seven housing stay statuses as an inline value set, each with a code spelled like its constant
 * name. Shared system, id and url strings come from static constants, so every constant reports
 * the same value set identity.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum HousingStayStatusValueSet implements CuraInlineValueSet {
    RESERVED("RESERVED"),
    OFFERED("OFFERED"),
    ACCEPTED("ACCEPTED"),
    DECLINED("DECLINED"),
    WITHDRAWN("WITHDRAWN"),
    STAY_ACTIVE("STAY_ACTIVE"),
    STAY_ENDED("STAY_ENDED");
    
    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/housing-stay-status-valueSet";
    public final static String ID = "housing-stay-status-valueSet";
    public final static String URL = "http://curafhir.dk/vs/housing-stay-status-valueSet";
    /**
     * One binder per enum class, constructed from the class literal so that it covers all seven
     * constants.
     */
    public final static IValueSetEnumBinder<HousingStayStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<HousingStayStatusValueSet>(HousingStayStatusValueSet.class);

    private final String code;

    HousingStayStatusValueSet(String code) {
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
