/*
 * Maps each relationship constant to its fixed code and reports the shared system, ID and URL
 * through the CuraInlineValueSet getters. VALUESET_BINDER exposes the set to HAPI FHIR, and
 * fromCode turns a stored code back into a constant.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum MunicipalityReferralRelativeRelationshipType implements CuraInlineValueSet {

    UNSPECIFIED_RELATIVE("uspec_paaroerende"),
    MOTHER("mor"),
    FATHER("far"),
    CHILD("barn"),
    SON("soen"),
    DAUGHTER("datter");


    public static final String ID = "municipality-referral-relative-relationship-type";
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/municipality-referral-relative-relationship-type";
    public static final String URL = "http://curafhir.dk/vs/municipality-referral-relative-relationship-type";

    public static final IValueSetEnumBinder<MunicipalityReferralRelativeRelationshipType> VALUESET_BINDER = new CuraEnumBinder<>(MunicipalityReferralRelativeRelationshipType.class);

    private final String code;

    MunicipalityReferralRelativeRelationshipType(String code) {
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
     * Runs a linear, case-sensitive search over values(): fromCode("far") returns FATHER, and
     * "barn" returns CHILD rather than SON or DAUGHTER, since each constant has its own code. A
     * code with no match throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static MunicipalityReferralRelativeRelationshipType fromCode(String code) {
        for (MunicipalityReferralRelativeRelationshipType type: MunicipalityReferralRelativeRelationshipType.values()) {
            if (code.equals(type.getCode())) {
                return type;
            }
        }
        throw new IllegalArgumentException(String.format("No constant matches: [%s]", code));
    }
}
