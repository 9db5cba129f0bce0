/*
 * The six administering parties for a medication order as an inline value set, with lower-case
 * codes; MEDICATION_STOCK maps to the hyphenated medication-stock. System, id and url are shared
 * static strings.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

/**
 * Class for the valueset 'Administered By'
 * 
 */
public enum MedicationOrderAdministratedByValueSet implements CuraInlineValueSet {

    NURSE("nurse"),
    HELPER("helper"),
    EXTERNAL("external"),
    CITIZEN("citizen"),
    OTHER("other"),
    MEDICATION_STOCK("medication-stock");


    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/medicationOrderAdministratedBy-valueSet";
    public final static String ID = "medicationOrderAdministratedBy-valueSet";
    public final static String URL = "http://curafhir.dk/vs/medicationOrderAdministratedBy-valueSet";
    /**
     * Built once from the class literal and covers all six constants.
     */
    public final static IValueSetEnumBinder<MedicationOrderAdministratedByValueSet> VALUESET_BINDER = new CuraEnumBinder<MedicationOrderAdministratedByValueSet>(MedicationOrderAdministratedByValueSet.class);

    private final String code;

    MedicationOrderAdministratedByValueSet(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    /**
     * Returns the stored code, which differs from name() for every constant; for example, NURSE
     * gives nurse.
     */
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
