/*
 * Holds lookup maps keyed by IdReference that link orders, plans and grants to their names,
 * performers, citizens, dates and instructions.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.emergencyreport

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDeliveryInstructionsDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityNameDTO

import kotlin.Pair

import kotlinx.datetime.LocalDateTime

/**
 * In the maps with nullable values, get returns null both for a missing key and for a stored null,
 * so containsKey is needed to tell the two apart; data class equality compares all ten maps.
 */
data class EmergencyRecordActivityData(
	val orderGrantIdMap: Map<IdReference, Id>,
	val planNameMap: Map<IdReference, ActivityNameDTO?>,
	val planPerformerMap: Map<IdReference, Id?>,
	val planCitizenMap: Map<IdReference, Id>,
	val grantNameMap: Map<IdReference, ActivityNameDTO>,
	val grantSubServicesMap: Map<IdReference, List<String>>,
	val grantDatesMap: Map<IdReference, Pair<LocalDateTime?, LocalDateTime?>>,
	val grantInstructionsMap: Map<IdReference, ActivityDeliveryInstructionsDTO?>,
	val grantPerformerMap: Map<IdReference, Id?>,
	val grantCitizenMap: Map<IdReference, Id>
)
