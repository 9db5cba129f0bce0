/*
 * Carries one scheduled dose: a time of day with an optional amount and unit.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto

import java.io.Serializable

import kotlinx.datetime.LocalTime

data class EmergencyRecordDosageScheduleDTO(
    val dosageDayId: String,
    val time: LocalTime,
    val quantity: Double?,
    val quantityUnit: String?
) : Serializable
