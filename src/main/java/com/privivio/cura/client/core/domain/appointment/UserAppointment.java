/*
 * Practitioner appointment on the shared appointment base.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

public class UserAppointment extends AbstractAppointment {

    public UserAppointment(CuraAppointment curaAppointment) {
        super(curaAppointment);
    }

    public UserAppointment() {
        // Only the no-argument constructor sets the type to PRACTITIONER_APPOINTMENT; the other
        // two constructors set no type here.
        getResource().setAppointmentType(AppointmentTypeValueSet.PRACTITIONER_APPOINTMENT);
    }

    public UserAppointment(UserAppointment originalAppointment) {
        super(originalAppointment);
    }
}
