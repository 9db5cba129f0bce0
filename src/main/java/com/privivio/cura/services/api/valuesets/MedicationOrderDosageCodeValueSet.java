/*
 * Lists the dosage codes a medication order can carry as coded FHIR concepts. Each constant holds
 * a fixed code string, and the four getters pair it with the value set's shared code system, id
 * and URL. VALUESET_BINDER hands the enum class to CuraEnumBinder so HAPI FHIR code can convert
 * between these constants and coded values.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum MedicationOrderDosageCodeValueSet implements CuraInlineValueSet {
    /**
     * For treatments that are structured.
     */
    STRUCTURED("Structured"),

    /**
     * For treatments that are free text.
     */
    TEXT("Text"),

    /**
     * For treatments given by written order.
     */
    BY_WRITTEN_ORDER("ByWrittenOrder");

    /**
     * The code system and value set URLs differ only in the cs versus vs path segment.
     */
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/medicationOrderDosageCode-valueSet";
    public static final String ID = "medicationOrderDosageCode-valueSet";
    public static final String URL = "http://curafhir.dk/vs/medicationOrderDosageCode-valueSet";

    public static final IValueSetEnumBinder<MedicationOrderDosageCodeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(MedicationOrderDosageCodeValueSet.class);

    private final String code;

    MedicationOrderDosageCodeValueSet(final String code) {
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
