/*
 * Builds a small record of one citizen's place in an appointment, holding that participant's
 * reference and its own start and end dates.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.Date;

public class AppointmentCitizenDTO {

    public FHIRId participantId;
    public Date startDate;
    public Date endDate;

    /**
     * Picks the first participant whose actor equals the citizen's reference, and returns null
     * when the citizen is not among the participants.
     */
    public static AppointmentCitizenDTO map(CuraAppointment curaAppointment, CuraCitizen citizen) {
        return curaAppointment.getParticipants().stream()
                .filter(p -> p.getActor().equals(citizen.getReference()))
                .findFirst()
                .map(AppointmentCitizenDTO::map)
                .orElse(null);
    }

    public static AppointmentCitizenDTO map(CuraAppointment.Participant p) {
        AppointmentCitizenDTO dto = new AppointmentCitizenDTO();
        dto.startDate = p.getStart();
        dto.endDate = p.getEnd();
        // The actor reference is wrapped as a FHIRId, so the DTO holds an id rather than the
        // reference object.
        dto.participantId = new FHIRId(p.getActor());
        return dto;
    }

}
