/*
 * Maps an aid requisition task that has no delivery date to an overview row. It sets the heart
 * icon, a fixed title key and the task's last update time.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewAidRequisitionWithoutDeliveryDateMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.HEART);
        dto.titleResourceKey = "task_aid_requisition_without_delivery_date";
        dto.date = curatask.getLastUpdateTime();
        // The subject id is built from the task's depot subject and stored on the row.
        dto.subjectFhirId = new FHIRId(curatask.getDepotSubject());
    }
}
