/*
 * Three triage colours as a coded value set. Each constant stores its own code, and system, id and
 * url are class-wide values. VALUESET_BINDER wraps the enum class for HAPI FHIR binding.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum TriageColorValueSet implements CuraInlineValueSet {

    RED("Red"),
    YELLOW("Yellow"),
    GREEN("Green");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/triageColor-valueSet";
    public static final String ID = "triageColor-valueSet";
    public static final String URL = "http://curafhir.dk/vs/triageColor-valueSet";
    public static final IValueSetEnumBinder<TriageColorValueSet> VALUESET_BINDER = new CuraEnumBinder<>(TriageColorValueSet.class);
    /**
     * Codes are capitalized words (RED has code Red), so an exact String comparison with red would
     * not match.
     */
    private final String code;

    TriageColorValueSet(String code) {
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
