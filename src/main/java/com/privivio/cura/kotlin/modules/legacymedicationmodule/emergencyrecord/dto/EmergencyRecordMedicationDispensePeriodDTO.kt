/*
 * Describes a citizen's dispense period with a status, optional start and end times, and its
 * entries.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

/**
 * Either period bound may be null, so a period can be left open.
 */
data class EmergencyRecordMedicationDispensePeriodDTO(
    val id: String,
    val citizenId: String,
    val status: String,
    val periodStart: LocalDateTime?,
    val periodEnd: LocalDateTime?,
    val entries: List<EmergencyRecordMedicationDispensePeriodEntryDTO>
) : Serializable
