/*
 * Copies an Encounter into a flat DTO for the edit-appointment overview. It carries the encounter
 * id, attendance status and driving arrangements, along with the ids of the linked citizen and
 * appointment.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

public class EditAppointmentOverviewEncounterDTO {
    public FHIRId encounterId;
    public AttendanceStatusType attendanceStatus;
    public boolean drivingArrangements;
    public FHIRId citizenId;
    public FHIRId appointmentId;

    public static EditAppointmentOverviewEncounterDTO mapDTO (Encounter encounter){
        EditAppointmentOverviewEncounterDTO dto = new EditAppointmentOverviewEncounterDTO();
        dto.encounterId = new FHIRId(encounter.getId());
        dto.attendanceStatus = encounter.getAttendanceStatus();
        dto.drivingArrangements = encounter.getDrivingArrangements();
        // The citizen and appointment ids come from the encounter's references, so both references
        // must be set.
        dto.citizenId = new FHIRId(encounter.getCitizenReference().getId());
        dto.appointmentId = new FHIRId(encounter.getAppoinmentReference().getId());
        return dto;
    }

}
