/*
 * Serializable record of one appointment as handled at arrival, carrying its citizen's id and
 * display name.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.arrivalservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

/**
 * start and title may be null, and registered starts false; title and registered can change after
 * construction.
 */
data class ArrivalAppointmentDTO (
    val id: Id,
    val citizenId: Id,
    val citizenName: String,
    val start: LocalDateTime? = null,
    var title: String? = null,
    var registered: Boolean = false
) : Serializable
