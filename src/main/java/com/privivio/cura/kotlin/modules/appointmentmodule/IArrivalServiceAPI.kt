/*
 * Declares a lookup of a citizen's arrival appointments within a time window, and the registration
 * of an arrival, which returns a receipt.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.appointmentmodule.arrivalservice.dto.ArrivalAppointmentDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.arrivalservice.dto.ArrivalReceiptDTO
import kotlinx.datetime.LocalDateTime

interface IArrivalServiceAPI {
    @Throws(PlatformServiceException::class)
    fun findArrivalAppointments(
        citizenId: Id,
        from: LocalDateTime,
        to: LocalDateTime
    ): List<ArrivalAppointmentDTO>
    /**
     * The implementation AppointmentModule returns is built with the appointment delivery service
     * and the appointment service. autoDeliver is chosen by the caller on each call.
     */
    @Throws(PlatformServiceException::class)
    fun registerArrival(citizenId: Id, appointmentId: Id, autoDeliver: Boolean): ArrivalReceiptDTO
}
