/*
 * Maps a cancelled-appointment task to an overview row with the calendar icon and the task
 * description as content. The date is the start of the appointment linked through the task's
 * subject reference, not the task's update time.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class CitizenOverviewCancelledAppointmentMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        Reference reference = curatask.getSubject();
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.CALENDAR);
        dto.titleResourceKey = "task_overview_type_cancelled";
        dto.content = curatask.getDescription();
        // The subject reference is resolved as a CuraAppointment. A null result would make the
        // following getStart call throw NullPointerException.
        CuraAppointment curaAppointment = (CuraAppointment) reference.getResource(CuraAppointment.class);
        dto.date = curaAppointment.getStart();
    }
}
