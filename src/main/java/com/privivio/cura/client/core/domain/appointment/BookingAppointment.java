/*
 * Booking-side appointment wrapper that edits the participant lists of the inherited appointment
 * field. Both setters replace rather than append: each first clears its participant group, then
 * adds newly built participants marked ACCEPTED, so a second call discards the entries from the
 * first.
 */
package com.privivio.cura.client.core.domain.appointment;

import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.List;

public class BookingAppointment extends AbstractAppointment {

    public BookingAppointment(CuraAppointment curaAppointment) {
        super(curaAppointment);
    }

    public BookingAppointment() {
    }

    public BookingAppointment(BookingAppointment originalAppointment) {
        super(originalAppointment);
    }

    /**
     * Adds one accepted meeting-place participant per location reference, in list order, and an
     * empty list leaves the appointment with no meeting places.
     */
    public void setLocations(List<Reference<CuraLocation>> references) {
        appointment.clearMeetingPlaceParticipants();
        for (Reference<CuraLocation> location : references) {
            CuraAppointment.MeetingPlaceParticipant meetingPlaceParticipant = new CuraAppointment.MeetingPlaceParticipant();
            meetingPlaceParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
            meetingPlaceParticipant.setActorAsLocation(location);
            // Each participant is added as its own singleton list, so the meeting places build up
            // one per loop pass.
            appointment.addMeetingPlaceParticipants(Collections.singletonList(meetingPlaceParticipant));
        }
    }

    /**
     * Leaves exactly one subject participant, the given citizen, marked ACCEPTED; a null grant
     * means that participant carries no grant.
     */
    public void setCitizenWithGrantOnAppointment(Reference<CuraCitizen> citizen, Reference<CuraGrantedProcedureRequest> appointmentGrant) {
        appointment.clearSubjectParticipants();
        CuraAppointment.SubjectParticipant subjectParticipant = new CuraAppointment.SubjectParticipant();
        subjectParticipant.setActorAsCitizen(citizen);
        subjectParticipant.setStatus(ParticipationStatusEnum.ACCEPTED);
        if (appointmentGrant != null) {
            subjectParticipant.setGrant(appointmentGrant);
        }
        appointment.addSubjectParticipants(Collections.singletonList(subjectParticipant));
    }



}
