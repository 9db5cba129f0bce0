/*
 * Carries the appointment id that the delivery overview fragment passes to setInitialState when it
 * is created without saved state.
 */
package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationParameter;

public class GroupSessionDeliveryOverviewNavigationParameter implements NavigationParameter {
    private IdDt curaAppointmentId;

    public GroupSessionDeliveryOverviewNavigationParameter(IdDt curaAppointmentId) {
        this.curaAppointmentId = curaAppointmentId;
    }

    public IdDt getCuraAppointmentId() {
        return curaAppointmentId;
    }
}
