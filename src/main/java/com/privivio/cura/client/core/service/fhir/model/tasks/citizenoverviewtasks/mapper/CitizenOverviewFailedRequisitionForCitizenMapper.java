/*
 * Maps a failed requisition task for a citizen to an overview row. It sets the heart icon, the
 * task's last update time and a subject id built from the task's depot subject.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewFailedRequisitionForCitizenMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.HEART);
        // The title key is the task's own description rather than a fixed key, so the label
        // depends on what each task carries.
        dto.titleResourceKey = curatask.getDescription();
        dto.date = curatask.getLastUpdateTime();
        dto.subjectFhirId = new FHIRId(curatask.getDepotSubject());
    }
}
