/*
 * Lists four observation codes, each constant holding a fixed camel-case code string, and answers
 * the CuraInlineValueSet getters with the shared system, ID and URL constants. VALUESET_BINDER
 * exposes the set to HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ObservationCodeValueSet implements CuraInlineValueSet {
    GENERAL_ASSESSMENT("generalAssessment"),
    CLINICAL_IMPRESSION_RESULT("clinicalImpressionResult"),
    EARLY_IDENTIFICATION("earlyIdentification"),
    PROFESSIONAL_ASSESSMENT("professionalAssessment");

    public static final String ID = "observationCode-valueSet";

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/observationCode-valueSet";
    public static final String URL = "http://curafhir.dk/vs/observationCode-valueSet";

    public static final IValueSetEnumBinder<ObservationCodeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(ObservationCodeValueSet.class);

    /**
     * The code differs from name(), so valueOf("generalAssessment") would throw, and
     * GENERAL_ASSESSMENT has to be found by its code instead.
     */
    private final String code;

    ObservationCodeValueSet(String code){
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
