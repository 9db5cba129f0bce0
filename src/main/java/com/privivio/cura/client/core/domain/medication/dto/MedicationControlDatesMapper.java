/*
 * Builds display strings for a medication order's control dates. It passes the performed and
 * planned dates to MedicationControlDatesUtil, along with the resource manager for localized text.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationControlDatesUtil;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;

public class MedicationControlDatesMapper {

    public static MedicationControlDatesDTO mapDTO(MedicationOrder medicationOrder, ResourceManager resourceManager){
        MedicationControlDatesDTO medicationControlDatesDTO = new MedicationControlDatesDTO();

        // The performed text uses only the performed date, while the planned text and the warning
        // use both dates. As a result, the planned display can depend on whether a control was
        // already performed. A null value from getControlDates throws a NullPointerException here.
        medicationControlDatesDTO.performedDateDetails = MedicationControlDatesUtil.getPerformedDate(medicationOrder.getControlDates().getPerformedControlDate(), resourceManager);
        medicationControlDatesDTO.plannedDateDetails = MedicationControlDatesUtil.getPlannedDate(medicationOrder.getControlDates().getPerformedControlDate(), medicationOrder.getControlDates().getPlannedControlDate(), resourceManager);
        medicationControlDatesDTO.warningMessage = MedicationControlDatesUtil.getWarningMessage(medicationOrder.getControlDates().getPerformedControlDate(), medicationOrder.getControlDates().getPlannedControlDate(), resourceManager);

        return medicationControlDatesDTO;
    }
}
