/*
 * Planned appointment that keeps a citizen and a list of practitioners alongside the shared
 * appointment data. Setting practitioners also writes their references onto the underlying
 * appointment, so both stay in step.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.List;
import java.util.stream.Collectors;

public class PlannedAppointment extends AbstractAppointment {
    private CuraCitizen citizen;
    private List<Practitioner> practitioners;

    public PlannedAppointment(CuraAppointment curaAppointment) {
        super(curaAppointment);
    }

    public PlannedAppointment() {
    }

    /**
     * Shares the original's practitioner list rather than copying its contents, and does not copy
     * the citizen, so a copy starts with a null citizen.
     */
    public PlannedAppointment(PlannedAppointment originalAppointment) {
        super(originalAppointment);
        this.practitioners = originalAppointment.practitioners;
    }

    public CuraCitizen getCitizen() {
        return this.citizen;
    }

    public List<Practitioner> getPractitioners() {
        return this.practitioners;
    }

    public void setCitizenReference(CuraCitizen citizen) {
        this.citizen = citizen;

    }

    /**
     * A null list throws NullPointerException when it is streamed; an empty list passes an empty
     * reference list to the appointment.
     */
    public void setPractitioners(List<Practitioner> practitioners) {
        this.practitioners = practitioners;
        setPractitionersOnAppointment(practitioners.stream().map(Practitioner::getReference).collect(Collectors.toList()));
    }

}
