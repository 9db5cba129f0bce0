/*
 * Enumerates the dosage types a medication order can have, from none registered through fixed and
 * as needed to their combination, each bound to a fixed code string. The getters report that code
 * together with the value set's shared system, id and URL, and VALUESET_BINDER gives HAPI FHIR a
 * binder over the whole enum.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum MedicationOrderDosageTypeValueSet implements CuraInlineValueSet {
    /**
     * None - no treatments have been registered.
     */
    NONE("None"),

    /**
     * Fixed treatment dosage.
     */
    FIXED("Fixed"),

    /**
     * As needed treatment dosage.
     */
    AS_NEEDED("AsNeeded"),

    /**
     * Combined treatment dosage - a combination of fixed and as needed treatment dosages.
     */
    COMBINED("Combined");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/medicationOrderDosageType-valueSet";
    public static final String ID = "medicationOrderDosageType-valueSet";
    public static final String URL = "http://curafhir.dk/vs/medicationOrderDosageType-valueSet";

    public static final IValueSetEnumBinder<MedicationOrderDosageTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(MedicationOrderDosageTypeValueSet.class);

    private final String code;

    MedicationOrderDosageTypeValueSet(final String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Returns the mixed-case string given to the constructor, so COMBINED yields Combined
        // rather than the constant name.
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
