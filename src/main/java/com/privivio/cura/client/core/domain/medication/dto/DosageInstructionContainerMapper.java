/*
 * Builds the dosage container for one medication order within one dispense period. It chooses the
 * scheduled or the as-needed instructions and passes them to the list overload of
 * DosageInstructionMapper.mapDTO. It then asks MedicationDosageUtil for the complex, pause and
 * discontinued status texts.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.services.api.configuration.medication.VKAConfiguration;

public class DosageInstructionContainerMapper {

    public static DosageInstructionContainerDTO mapDTO(MedicationDosageUtil medicationDosageUtil, MedicationOrder medicationOrder, PeriodModel dispensePeriodModel, VKAConfiguration vkaConfiguration){
        DosageInstructionContainerDTO dosageInstructionContainerDTO = new DosageInstructionContainerDTO();

        // Scheduled dosage details
        if (medicationOrder.isScheduled())
            dosageInstructionContainerDTO.dosageInstructionList = DosageInstructionMapper.mapDTO(medicationOrder.getScheduledDosageInstructions(), medicationDosageUtil, medicationOrder, dispensePeriodModel, vkaConfiguration);
        // PRN dosage
        else if (medicationOrder.isAsNeeded()) {
            dosageInstructionContainerDTO.dosageInstructionList = DosageInstructionMapper.mapDTO(medicationOrder.getAsNeededDosageInstructions(), medicationDosageUtil, medicationOrder, dispensePeriodModel, vkaConfiguration);
        }
        dosageInstructionContainerDTO.dosageComplexStatus = medicationDosageUtil.getDosageInstructionComplexStatus(medicationOrder);
        // The pause status is judged over the dispense period's time interval, while the
        // discontinued text compares the whole period model with the order's end date.
        dosageInstructionContainerDTO.dosagePauseStatus = medicationDosageUtil.getDosageInstructionPauseStatus(medicationOrder, dispensePeriodModel.getTimeInterval());
        dosageInstructionContainerDTO.dosageDiscontinuedStatus = medicationDosageUtil.getTextForDiscontinued(dispensePeriodModel, medicationOrder.getDateEnded());

        return dosageInstructionContainerDTO;
    }
}
