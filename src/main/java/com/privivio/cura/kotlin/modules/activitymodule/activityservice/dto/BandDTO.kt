/*
 * Carries one band, a time-of-day span with a display title, planned procedure references and an
 * optional note, as a Serializable transfer object.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

import java.io.Serializable

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * Only plannedProcedureIds has a default, an empty list, so the nullable fields still need
 * explicit values, even null.
 */
data class BandDTO(
    val id: Id,
    val citizenId: Id,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val title: String,
    val plannedProcedureIds: List<IdReference> = emptyList(),
    val lastUpdated: LocalDateTime?,
    val note: String?,
    val timestamp: ClientTimestampsDTO?
): Serializable
