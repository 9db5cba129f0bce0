/*
 * Maps an early identification follow-up task to an overview row with the heart icon, a fixed
 * title key and the task's last update time. It then adds dot-menu entries: a routine or
 * not-routine entry chosen from the row's isRoutineTask flag, followed by an entry that opens the
 * early identification.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksMenuItems;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewEarlyIdentificationFollowupMapper {

    /**
     * The throwing private constructor blocks instantiation, even through reflection, so the class
     * is used only through its static map method.
     */
    private CitizenOverviewEarlyIdentificationFollowupMapper() {
        throw new IllegalStateException("Utility class");
    }

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.HEART);
        dto.titleResourceKey = "task_early_identification_followup";
        dto.date = curatask.getLastUpdateTime();
        // isRoutineTask must already be set on the row before map is called. Exactly one of
        // IS_ROUTINE or IS_NOT_ROUTINE is added, depending on the flag.
        if (dto.isRoutineTask) {
            dto.dotMenuItems.add(CitizenOverviewTasksMenuItems.IS_ROUTINE);
        } else {
            dto.dotMenuItems.add(CitizenOverviewTasksMenuItems.IS_NOT_ROUTINE);
        }
        dto.dotMenuItems.add(CitizenOverviewTasksMenuItems.SHOW_EARLY_IDENTIFICATION);
    }
}
