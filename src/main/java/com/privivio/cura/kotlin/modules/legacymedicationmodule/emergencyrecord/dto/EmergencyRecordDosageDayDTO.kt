package com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto

import java.io.Serializable

/**
 * This DTO is a container of dosage day data
 */
data class EmergencyRecordDosageDayDTO(
    val id: String,
    val dosageInstructionId: String,
    val dayNumber: Int,
    val dosageSchedules: List<EmergencyRecordDosageScheduleDTO>
) : Serializable
