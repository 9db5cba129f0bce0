/*
 * Pairs one medication dispense with its structured dosage instruction, and builds a
 * MedicationModel from the dispense's medication once, when the object is created. All three
 * fields are final, so getMedication does no work per call.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredDispensationDosageInstruction;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispense;

import java.io.Serializable;

public class DispensationHistoryEntryStructuredOrderDetailsModel implements Serializable {
    private final CuraMedicationDispense dispense;
    private final StructuredDispensationDosageInstruction structuredDI;
    //Redundant. Derived from dispense
    private final MedicationModel medication;

    public DispensationHistoryEntryStructuredOrderDetailsModel(CuraMedicationDispense dispense, StructuredDispensationDosageInstruction structuredDI) {
        this.dispense = dispense;
        this.structuredDI = structuredDI;
        // Built eagerly from the dispense, so a null dispense makes the constructor throw a
        // NullPointerException.
        this.medication = new MedicationModel(dispense.getMedication());
    }

    public CuraMedicationDispense getDispense() {
        return dispense;
    }

    public StructuredDispensationDosageInstruction getStructuredDI() {
        return structuredDI;
    }

    public MedicationModel getMedication() {
        return medication;
    }
}
