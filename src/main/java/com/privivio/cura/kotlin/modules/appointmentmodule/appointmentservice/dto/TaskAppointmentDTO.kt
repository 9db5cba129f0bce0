/*
 * Serializable appointment summary keyed by Id, with optional local start time, single-visit type
 * text and name pair.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

data class TaskAppointmentDTO(
    val id: Id,
    val start: LocalDateTime? = null,
    var singleVisitType: String? = null,
    var name: AppointmentNameDTO? = null
) : Serializable {


}
