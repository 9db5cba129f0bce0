/*
 * Single visit appointment for one citizen, built on the shared appointment base. The constructor
 * that takes a citizen marks the appointment as a single visit and makes that citizen the sole
 * subject participant, with status ACCEPTED. The meeting place is likewise held as one
 * participant: setPlace replaces it whole, and the place getters read back the first entry. Visit
 * type and activities are read and written straight through to the wrapped appointment.
 */
package com.privivio.cura.client.core.domain.appointment;

import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.util.Collections;
import java.util.List;

public class SingleVisit extends AbstractAppointment {
    private CuraCitizen citizen;
    /**
     * -1 marks a duration that has not been set; nothing here rejects other negative values.
     */
    private int duration = -1;

    public SingleVisit(SingleVisit originalAppointment) {
        super(originalAppointment);
        // Sets only the local citizen field; it does not rebuild the subject participant.
        setCitizenReference(originalAppointment.citizen);
    }

    public SingleVisit(CuraAppointment curaAppointment) {
        super(curaAppointment);
    }

    public SingleVisit(CuraCitizen citizen) {
        this.appointment.setAppointmentType(AppointmentTypeValueSet.SINGLE_VISIT);
        setCitizenOnAppointment(citizen);
    }

    public void setCitizenReference(CuraCitizen citizen) {
        this.citizen = citizen;
    }

    private void setCitizenOnAppointment(CuraCitizen curaCitizen) {
        setCitizenReference(curaCitizen);

        // Clearing first keeps a single subject participant even if one was already present. A
        // null citizen fails at getReference below, after the field has already been set.
        appointment.clearSubjectParticipants();
        CuraAppointment.SubjectParticipant participant = new CuraAppointment.SubjectParticipant();
        participant.setActorAsCitizen(curaCitizen.getReference());
        participant.setStatus(ParticipationStatusEnum.ACCEPTED);

        appointment.addSubjectParticipants(Collections.singletonList(participant));
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Both place getters throw IllegalStateException when no meeting place has been set, rather
     * than returning null.
     */
    public Reference<CuraLocation> getPlaceCode() {
        return getFirstOrOnlyLocation(appointment).getActor();
    }

    public String getPlaceText() {
        return getFirstOrOnlyLocation(appointment).getOtherPlace();
    }

    private CuraAppointment.MeetingPlaceParticipant getFirstOrOnlyLocation(CuraAppointment appointment) {
        if (appointment.getMeetingPlaceParticipants().size() > 0) {
            return appointment.getMeetingPlaceParticipants().get(0);
        } else {
            throw new IllegalStateException("No elements");
        }
    }

    public void setPlace(Reference<CuraLocation> place, String placeText) {
        // Clearing first means each call replaces any earlier place instead of adding a second
        // one.
        appointment.clearMeetingPlaceParticipants();
        CuraAppointment.MeetingPlaceParticipant participant = new CuraAppointment.MeetingPlaceParticipant();
        participant.setActorAsLocation(place);
        participant.setOtherPlace(placeText);
        participant.setStatus(ParticipationStatusEnum.ACCEPTED);
        appointment.addMeetingPlaceParticipants(Collections.singletonList(participant));
    }

    /**
     * Throws rather than returning null; an instance built from a CuraAppointment alone has no
     * citizen until setCitizenReference is called.
     */
    public CuraCitizen getCitizen() {
        if (citizen == null) {
            throw new IllegalStateException("Citizen has not been set on this model");
        } else {
            return citizen;
        }
    }

    public Coding getSingleVisitTypeValueSet() {
        return appointment.getSingleVisitType();
    }

    public void setSingleVisitTypeValueSet(Coding singleVisitTypeValueSet) {
        appointment.setSingleVisitType(singleVisitTypeValueSet);
    }

    public void setActivities(List<Coding> activities) {
        appointment.setActivities(activities);
    }

    @Override
    public List<Coding> getActivities() {
        return appointment.getActivities();
    }
}
