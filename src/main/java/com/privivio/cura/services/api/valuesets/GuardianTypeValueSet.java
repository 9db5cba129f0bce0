/*
 * Lists guardian types as codes under one code system, id and value-set URL, returned through the
 * CuraInlineValueSet getters. Most codes repeat the constant name exactly, but three carry a
 * Danish phrase instead.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum GuardianTypeValueSet implements CuraInlineValueSet {
    HANDLING_OF_PERSONAL_MATTERS_WHOLLY("HANDLING_OF_PERSONAL_MATTERS_WHOLLY"),
    HANDLING_OF_PERSONAL_MATTERS_PARTLY("HANDLING_OF_PERSONAL_MATTERS_PARTLY"),
    HANDLING_OF_ECONOMIC_MATTERS_WHOLLY("HANDLING_OF_ECONOMIC_MATTERS_WHOLLY"),
    HANDLING_OF_ECONOMIC_MATTERS_PARTLY("HANDLING_OF_ECONOMIC_MATTERS_PARTLY"),
    /**
     * This code differs from the constant name, so name() and getCode() give different strings for
     * this constant.
     */
    STANDARD_GUARDIANSHIP("Almindeligt værgemål"),
    HANDLING_OF_PERSONAL_AND_ECONOMIC_MATTERS_WHOLLY("HANDLING_OF_PERSONAL_AND_ECONOMIC_MATTERS_WHOLLY"),
    HANDLING_OF_PERSONAL_AND_ECONOMIC_MATTERS_PARTLY("HANDLING_OF_PERSONAL_AND_ECONOMIC_MATTERS_PARTLY"),
    /**
     * As with STANDARD_GUARDIANSHIP, the code is a phrase with spaces rather than the constant
     * name.
     */
    DEPRIVATION_OF_LEGAL_CAPACITY("Fratagelse af retlig handleevne"),
    CURATORSHIP("Samværgemål"),
    PARENTAL_RIGHTS_HOLDER("PARENTAL_RIGHTS_HOLDER");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/guardian-type-valueSet";

    public static final String ID = "guardian-type-valueSet";
    public static final String URL = "http://curafhir.dk/vs/guardian-type-valueSet";

    public static IValueSetEnumBinder<GuardianTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(GuardianTypeValueSet.class);

    /**
     * Set once per constant; this is exactly what getCode returns.
     */
    private final String code;

    GuardianTypeValueSet(String code) {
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
