/*
 * Holds the appointment details printed on a requisition: the delivery option, the date option,
 * and an optional planned date and time band.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.core.model.Coding
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class AppointmentInfoSectionPrintDTO(
    val deliveryOption: String,
    val deliveryDateOption: String?,
    var plannedDeliveryDate: LocalDateTime? = null,
    var plannedDeliveryBand: Coding? = null
) : java.io.Serializable
