/*
 * Enumerates the codes of one inline value set, pairing each constant with a fixed code string and
 * returning the shared system, ID and URL constants through the CuraInlineValueSet getters.
 * fromCode turns a stored code back into its constant, while VALUESET_BINDER offers the same set
 * to HAPI FHIR through its IValueSetEnumBinder interface.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum MunicipalityReferralAdditionalDiagnoseDescriptionType implements CuraInlineValueSet {

    UNSPECIFIED_DIAGNOSE("uspec_diagnose"),
    REFERRAL_DIAGNOSE("henv_diagnose"),
    SECONDARY_DIAGNOSE("bidiagnose"),
    ADDITIONAL_DIAGNOSE("tillaegsdiagnose"),
    PRIMARY_DIAGNOSE("aktionsdiagnose"),
    TEMPORARY_DIAGNOSE("midlertidig_diagnose"),
    PROCESS_DIAGNOSE("forloebsdiagnose"),
    OPERATION("operation"),
    X_RAY_EXAMINATION("roentgenundersoegelse");

    public static final String ID = "municipality-referral-additional-diagnose-descript";
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/municipality-referral-additional-diagnose-description-type";
    public static final String URL = "http://curafhir.dk/vs/municipality-referral-additional-diagnose-description-type";

    public static final IValueSetEnumBinder<MunicipalityReferralAdditionalDiagnoseDescriptionType> VALUESET_BINDER = new CuraEnumBinder<>(MunicipalityReferralAdditionalDiagnoseDescriptionType.class);

    /**
     * This code is written to resources, and fromCode matches against it exactly and
     * case-sensitively.
     */
    private final String code;

    MunicipalityReferralAdditionalDiagnoseDescriptionType(String code) {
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

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument, so fromCode("bidiagnose") yields SECONDARY_DIAGNOSE. An unknown code throws
     * IllegalArgumentException naming that code, and a null code throws NullPointerException at
     * code.equals.
     */
    public static MunicipalityReferralAdditionalDiagnoseDescriptionType fromCode(String code) {
        for (MunicipalityReferralAdditionalDiagnoseDescriptionType type: MunicipalityReferralAdditionalDiagnoseDescriptionType.values()) {
            if (code.equals(type.getCode())) {
                return type;
            }
        }
        throw new IllegalArgumentException(String.format("No constant matches: [%s]", code));
    }
}
