package com.privivio.cura.client.core.service.fhir.model;

/**
 * Represents the used code systems in FMK
 */
public enum FMKMedicationCodeSystems {
    /**
     * Constants name the code systems used for drug name, ATC code and form.
     */
    FMK_DRUG_NAME,
    FMK_DRUG_ATC,
    FMK_DRUG_FORM;
}
