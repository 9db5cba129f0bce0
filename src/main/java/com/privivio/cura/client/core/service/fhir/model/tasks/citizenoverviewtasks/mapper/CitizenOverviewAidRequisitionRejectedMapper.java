/*
 * Maps a rejected aid requisition task to an overview row. It sets the heart icon, a fixed title
 * key and the task's last update time.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewAidRequisitionRejectedMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.HEART);
        dto.titleResourceKey = "TASK.TYPE.CARD.TITLE.AID_REQUISITION_REJECTED";
        dto.date = curatask.getLastUpdateTime();
        // The subject id is built from the task's depot subject and stored on the row.
        dto.subjectFhirId = new FHIRId(curatask.getDepotSubject());
    }
}
