/*
 * Immutable holder pairing an appointment with its encounter and a map of procedures. The
 * constructor stores the references as given, so the map stays shared with the caller and its
 * contents can still change through getProcedureMap.
 */
package com.privivio.cura.client.core.domain.delivery;

import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;

import java.util.Map;

public final class AppointmentDeliveryModel {
    private final CuraAppointment curaAppointment;
    private final Encounter encounter;
    private final Map<String, Procedure> procedureMap;

    public AppointmentDeliveryModel(CuraAppointment curaAppointment, Encounter encounter, Map<String, Procedure> procedureMap) {
        this.curaAppointment = curaAppointment;
        this.encounter = encounter;
        this.procedureMap = procedureMap;
    }

    public CuraAppointment getCuraAppointment() {
        return curaAppointment;
    }

    public Encounter getEncounter() {
        return encounter;
    }

    public Map<String, Procedure> getProcedureMap() {
        return procedureMap;
    }
}
