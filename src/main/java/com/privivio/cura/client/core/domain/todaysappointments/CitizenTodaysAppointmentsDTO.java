package com.privivio.cura.client.core.domain.todaysappointments;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO to hold all a citizens appointments
 */
public class CitizenTodaysAppointmentsDTO {

    /**
     * List of all of this citizens appointments
     */
    public final List<CitizenAppointmentDTO> citizenAppointments = new ArrayList<>();

    /**
     * Copies the given list's entries, so later changes to the argument do not affect this DTO. A
     * null list throws.
     */
    public CitizenTodaysAppointmentsDTO(List<CitizenAppointmentDTO> citizenAppointmentDTOS) {
        citizenAppointments.addAll(citizenAppointmentDTOS);
    }
}
