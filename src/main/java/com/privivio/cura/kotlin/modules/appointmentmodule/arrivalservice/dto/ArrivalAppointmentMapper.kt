/*
 * Builds an arrival appointment from a citizen and an appointment DTO: the id, start and title
 * come from the appointment, and the id and display name come from the citizen.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.arrivalservice.dto

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.modules.appointmentmodule.CitizenNameHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentDTO

class ArrivalAppointmentMapper {
    companion object {
        /**
         * registered keeps its false default, and title is null when the appointment has no name.
         */
        fun map(
            citizen: CuraCitizen,
            curaAppointment: AppointmentDTO
        ) = ArrivalAppointmentDTO(
            id = curaAppointment.id,
            citizenId = citizen.id,
            citizenName = CitizenNameHelper.getName(citizen),
            start = curaAppointment.start,
            title = curaAppointment.name?.citizenFacedName
        )
    }
}
