/*
 * Builds an arrival receipt from a citizen, an appointment and a separately supplied name record.
 * The title comes from that record's citizen-faced name, and the appointment's start instant is
 * turned into a local date-time.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.arrivalservice.dto

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.modules.appointmentmodule.CitizenNameHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentNameDTO

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class ArrivalReceiptMapper {
    companion object {
        fun map(
            citizen: CuraCitizen,
            curaAppointment: CuraAppointment,
            name: AppointmentNameDTO
        ): ArrivalReceiptDTO {
            // The host's default time zone sets the local start, so one instant can give different
            // starts on different hosts: 09:00 UTC becomes 10:00 in a UTC+1 zone.
            return ArrivalReceiptDTO(
                appointmentId = curaAppointment.id,
                citizenId = citizen.id,
                citizenName = CitizenNameHelper.getName(citizen),
                start = curaAppointment.start.toLocalDateTime(TimeZone.currentSystemDefault()),
                title = name.citizenFacedName
            )
        }
    }
}
