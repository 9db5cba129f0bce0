/*
 * Defines the two order types, as needed and scheduled, as coded values. The getters return a
 * lower camel case code together with the value set's shared system, id and URL, and
 * VALUESET_BINDER wraps the enum for HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

/**
 * Defines treatment order types.
 */
public enum MedicationOrderTypeValueSet implements CuraInlineValueSet {
    /**
     * As needed treatment.
     */
    AS_NEEDED("asNeeded"),

    /**
     * Scheduled treatment.
     */
    SCHEDULED("scheduled");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/medicationOrderType-valueSet";
    public static final String ID = "medicationOrderType-valueSet";
    public static final String URL = "http://curafhir.dk/vs/medicationOrderType-valueSet";

    public static final IValueSetEnumBinder<MedicationOrderTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(MedicationOrderTypeValueSet.class);

    private final String code;

    MedicationOrderTypeValueSet(final String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Yields asNeeded for AS_NEEDED, which differs in case from the AsNeeded code in the
        // dosage type value set.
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
