package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "appointment-cancelation-reason".
 */
public class AppointmentCancelationReason extends ValueSetDeclaration {

    public AppointmentCancelationReason() {
        super("appointment-cancelation-reason");
    }
}
