/*
 * Bundles a user's appointment rows for today with a set of citizen ids. The rows are copied into
 * a list owned by this object, while the given set is kept as passed.
 */
package com.privivio.cura.client.core.domain.todaysappointments;

import ca.uhn.fhir.model.primitive.IdDt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class UsersTodaysAppointmentsDTO {
    public final List<UsersAppointmentDTO> usersAppointments = new ArrayList<>();
    public final Set<IdDt> citizenIds;

    public UsersTodaysAppointmentsDTO(List<UsersAppointmentDTO> usersAppointmentDTOS, Set<IdDt> citizenIds) {
        this.citizenIds = citizenIds;
        usersAppointments.addAll(usersAppointmentDTOS);
    }
}
