/*
 * Lists five patient status modifiers with fixed codes, from no_modifier to onLeaveFromAdmission,
 * and answers the CuraInlineValueSet getters with the shared system, ID and URL. VALUESET_BINDER
 * exposes the set to HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum PatientStatusModifierValueSet implements CuraInlineValueSet {
    NO_MODIFIER("no_modifier"),
    TRANSFERRED("transferred"),
    DEAD("dead"),
    ACUTE_OUTPATIENT("acuteOutpatient"),
    ON_LEAVE("onLeaveFromAdmission");


    public static final String ID = "patientStatusModifier-valueSet";

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/patientStatusModifier-valueSet";
    public static final String URL = "http://curafhir.dk/vs/patientStatusModifier-valueSet";
    public static final IValueSetEnumBinder<PatientStatusModifierValueSet> VALUESET_BINDER = new CuraEnumBinder<>(PatientStatusModifierValueSet.class);


    /**
     * Codes do not follow the names: ON_LEAVE writes onLeaveFromAdmission and NO_MODIFIER writes
     * no_modifier, so lookups must go by code, not valueOf.
     */
    private final String code;

    PatientStatusModifierValueSet(String code) {this.code = code; }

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
