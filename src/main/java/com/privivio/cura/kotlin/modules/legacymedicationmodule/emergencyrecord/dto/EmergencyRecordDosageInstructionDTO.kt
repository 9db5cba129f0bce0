package com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto

import java.io.Serializable
import kotlinx.datetime.LocalDate

/**
 * This DTO is a container of dosage instruction data
 */
data class EmergencyRecordDosageInstructionDTO(
    val id: String,
    val medicationOrderId: String,
    val type: String?,
    val periodStart: LocalDate?,
    val periodEnd: LocalDate?,
    val repetitionLengthDays: Int?,
    val shortDosageText: String?,
    val dosageValue: Double?,
    val dosageUnit: String?,
    val maxRepetitionsPerDay: Int?,
    val timeBetweenInMinutes: Int?,
    val scheduledDays: List<EmergencyRecordDosageDayDTO>
) : Serializable
