/*
 * Turns dosage instructions into display DTOs for one order and one dispense period. The list
 * overload takes the instructions active in the period and maps each through the single overload.
 * It drops any result that has no instruction lines. When nothing remains, it adds one placeholder
 * entry, so its result is never empty.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.model.DosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.services.api.configuration.medication.VKAConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DosageInstructionMapper {

    public static DosageInstructionDTO mapDTO(DosageInstruction dosageInstruction, MedicationDosageUtil medicationDosageUtil, MedicationOrder medicationOrder, PeriodModel dispensePeriodModel, VKAConfiguration vkaConfiguration){
        DosageInstructionDTO dosageInstructionDTO = new DosageInstructionDTO();

        // Splits free text on newlines into one comment line each; for example, "a\nb" becomes
        // ["a", "b"]. Null text leaves comment null rather than an empty list.
        dosageInstructionDTO.comment = dosageInstruction.getText() != null?Arrays.asList(dosageInstruction.getText().split("\n")):null;
        dosageInstructionDTO.dosageWarning = medicationDosageUtil.getDosageWarning(dosageInstruction, medicationOrder);
        dosageInstructionDTO.instructions = medicationDosageUtil.getTextForDosageInstructionForWeb(dosageInstruction,medicationOrder,dispensePeriodModel.getTimeInterval(), vkaConfiguration);

        // The weekly header and the weekly rows come from separate MedicationDosageUtil calls
        // using the same VKA configuration.
        dosageInstructionDTO.akWeeklyHeaderInstructions = medicationDosageUtil.getAKTreatmentHeader(dosageInstruction, medicationOrder, vkaConfiguration);
        dosageInstructionDTO.akWeeklyInstructions = medicationDosageUtil.getAKTreatmentInstructions(dosageInstruction, medicationOrder, vkaConfiguration);

        return dosageInstructionDTO;
    }

    public static List<DosageInstructionDTO> mapDTO(List<? extends DosageInstruction> dosageInstructions, MedicationDosageUtil medicationDosageUtil, MedicationOrder medicationOrder, PeriodModel dispensePeriodModel, VKAConfiguration vkaConfiguration){
        List<DosageInstructionDTO> dosageInstructionDTOList = new ArrayList<>();

        // The instructions iterated are those that MedicationDosageUtil reports active between the
        // period's start and end for the whole order.
        Collection<? extends DosageInstruction> activeDosages = medicationDosageUtil.getDosageInstructionsActiveInInterval(medicationOrder, dispensePeriodModel.getStart(), dispensePeriodModel.getEnd());
        for (DosageInstruction dosageInstruction : activeDosages) {
            DosageInstructionDTO dosageInstructionDTO = mapDTO(dosageInstruction, medicationDosageUtil, medicationOrder, dispensePeriodModel, vkaConfiguration);
            // Assumes instructions is never null. An entry with no instruction lines is dropped
            // even if it has a comment or a warning; for example, three active instructions with
            // one yielding no lines give two DTOs.
            if (!dosageInstructionDTO.instructions.isEmpty())
                dosageInstructionDTOList.add(dosageInstructionDTO);
        }
        //Fill dosage instruction if not found
        if(dosageInstructionDTOList.isEmpty()){
            // Only instructions is set on this placeholder, holding the no-active-dosage text;
            // comment, warning and the weekly fields stay null.
            DosageInstructionDTO dosageInstructionDTO = new DosageInstructionDTO();
            dosageInstructionDTO.instructions = Collections.singletonList(medicationDosageUtil.getTextForNoActiveDosage());
            dosageInstructionDTOList.add(dosageInstructionDTO);
        }
        return dosageInstructionDTOList;
    }
}
