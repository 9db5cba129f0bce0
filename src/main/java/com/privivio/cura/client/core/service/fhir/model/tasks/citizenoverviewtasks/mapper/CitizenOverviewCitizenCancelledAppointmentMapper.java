/*
 * Maps a task for an appointment the citizen cancelled to an overview row. It sets the calendar
 * icon and a fixed title key, and dates the row by the start of the linked appointment.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class CitizenOverviewCitizenCancelledAppointmentMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        Reference reference = curatask.getSubject();
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.CALENDAR);
        dto.titleResourceKey = "task_overview_type_citizen_cancelled";
        // The task's subject reference is resolved as a CuraAppointment. A null result would make
        // the getStart call below throw NullPointerException.
        CuraAppointment curaAppointment = (CuraAppointment) reference.getResource(CuraAppointment.class);
        dto.date = curaAppointment.getStart();
    }
}
