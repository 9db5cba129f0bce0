/*
 * Serializable arrival receipt holding appointment and citizen ids, the citizen's display name,
 * and an optional start and title.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.arrivalservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

data class ArrivalReceiptDTO(
    val appointmentId: Id,
    val citizenId: Id,
    val citizenName: String,
    val start: LocalDateTime? = null,
    var title: String? = null
) : Serializable
