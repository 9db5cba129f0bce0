/*
 * Serializable base data for an effectuation: the chosen drug plus an optional dosage amount and
 * unit.
 */
package com.privivio.cura.client.component.medication.effectuation;

import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;

import java.io.Serializable;

public abstract class CreateFMKEffectuationBaseDTO implements Serializable {
    public CreateFMKEffectuationDrugDTO drug;

    /**
     * Boxed, so it can hold null.
     */
    public Double dosage;
    public MedicationOrderDosageUnitValueSet dosageUnit;
}
