/*
 * Defines two admission patient statuses as an inline value set with no code field: getCode
 * returns name(), so the reported code is exactly the constant name.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AdmissionPatientStatus implements CuraInlineValueSet {
    ADMITTED,
    DEAD
    ;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/admission-patient-status";
    public static final String ID = "admission-patient-status";
    public static final String URL = "http://curafhir.dk/vs/admission-patient-status";

    public static final IValueSetEnumBinder<AdmissionPatientStatus> VALUESET_BINDER = new CuraEnumBinder<>(AdmissionPatientStatus.class);

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    /**
     * Because the code is name(), renaming ADMITTED or DEAD changes the code this value set
     * reports.
     */
    @Override
    public String getCode() {
        return name();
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
