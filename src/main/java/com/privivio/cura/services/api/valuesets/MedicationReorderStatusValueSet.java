/*
 * Names the states a medication reorder job can be in, NEW, IN_PROGRESS, READY, COMPLETED and
 * FAILED, as coded values. The getters report each state's code with the value set's shared
 * system, id and URL.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

/**
 * Medication reorder status valueset enum.
 */
public enum MedicationReorderStatusValueSet implements CuraInlineValueSet {
    /**
     * New job.
     */
    NEW,

    /**
     * Ongoing job.
     */
    IN_PROGRESS,

    /**
     * Job finished successfully.
     */
    READY,

    /**
     * Reorder completed.
     */
    COMPLETED,

    /**
     * Job has failed.
     */
    FAILED;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/medication-reorder-status";
    public static final String ID = "medication-reorder-status";
    public static final String URL = "http://curafhir.dk/vs/medication-reorder-status";

    public static final IValueSetEnumBinder<MedicationReorderStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<>(MedicationReorderStatusValueSet.class);

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Uses the constant name itself as the code, so IN_PROGRESS yields IN_PROGRESS, and
        // renaming a constant changes its code.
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
