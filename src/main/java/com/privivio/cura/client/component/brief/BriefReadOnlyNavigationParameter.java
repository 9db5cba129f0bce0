/*
 * Carries a citizen id, an appointment id and an appointment name as immutable values in a
 * read-only navigation parameter.
 */
package com.privivio.cura.client.component.brief;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class BriefReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {

    private final IdDt citizenId;
    private final IdDt appointmentId;
    private final String appointmentName;

    public BriefReadOnlyNavigationParameter (IdDt citizenId, IdDt appointmentId, String appointmentName) {
        // Passes null to the parent constructor, so whatever the parent keeps from that argument
        // is null for this parameter.
        super(null);
        this.citizenId = citizenId;
        this.appointmentId = appointmentId;
        this.appointmentName = appointmentName;
    }

    public IdDt getCitizenId() {
        return citizenId;
    }

    public IdDt getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentName() {
        return appointmentName;
    }
}
