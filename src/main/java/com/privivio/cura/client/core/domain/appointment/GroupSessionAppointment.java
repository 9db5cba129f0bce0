/*
 * Group session appointment built on the shared appointment base, with a delivered switch and a
 * way to add subject participants one at a time.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;

public class GroupSessionAppointment extends AbstractAppointment {

    public GroupSessionAppointment(CuraAppointment curaAppointment) {
        super(curaAppointment);
    }

    public GroupSessionAppointment() {
    }

    public GroupSessionAppointment(GroupSessionAppointment originalAppointment) {
        super(originalAppointment);
    }

    /**
     * true maps to FINISHED and false to ORDERED; this method sets no other state.
     */
    public void setStateAsDelivered(boolean isDelivered) {
        setState(isDelivered ? State.FINISHED : State.ORDERED);
    }

    /**
     * Appends to the list returned by getSubjectParticipants, so the participant is stored only if
     * that list is the one the base class keeps.
     */
    public void addParticipant(CuraAppointment.SubjectParticipant subjectParticipant) {
        getSubjectParticipants().add(subjectParticipant);
    }
}
