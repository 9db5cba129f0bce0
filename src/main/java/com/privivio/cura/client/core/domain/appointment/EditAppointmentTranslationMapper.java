/*
 * Builds a translation DTO from an appointment and, optionally, one of its subject participants.
 * The appointment id is always set.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;

public class EditAppointmentTranslationMapper {
    public static EditAppointmentTranslationDTO map(CuraAppointment curaAppointment,
                                                    CuraAppointment.SubjectParticipant subjectParticipant) {
        EditAppointmentTranslationDTO editAppointmentTranslationDTO = new EditAppointmentTranslationDTO();
        editAppointmentTranslationDTO.appointmentId = new FHIRId(curaAppointment.getId());

        // Without a participant, citizenId and isTranslationArranged stay null. The translation
        // flag is read from the participant's translation data.
        if (subjectParticipant != null) {
            editAppointmentTranslationDTO.citizenId =
                    new FHIRId(subjectParticipant.getActor().getId());

            editAppointmentTranslationDTO.isTranslationArranged = subjectParticipant.getTranslation().getTranslationArranged();
        }

        return editAppointmentTranslationDTO;
    }

}
