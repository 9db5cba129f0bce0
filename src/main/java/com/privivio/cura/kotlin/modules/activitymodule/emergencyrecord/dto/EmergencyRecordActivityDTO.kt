/*
 * Holds one emergency-record activity as a serializable data value whose name is the only non-null
 * field without a default.
 */
package com.privivio.cura.kotlin.modules.activitymodule.emergencyrecord.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDeliveryInstructionsDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityNameDTO
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Citizen id has no default, so callers must pass it even when null.
 */
data class EmergencyRecordActivityDTO(
	val name: ActivityNameDTO,
	val citizenId: Id?,
	val subServices: List<String> = emptyList(),
	val deliveryInstructions: ActivityDeliveryInstructionsDTO? = null,
	val start: LocalDateTime? = null,
	val end: LocalDateTime? = null,
	val performerId: Id? = null
): Serializable
