/*
 * Holds one administration history entry as a read-only, Java-serializable record.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

/**
 * Planned date, amount and administering person may be null; every other field is required.
 */
data class LegacyAdministrationHistoryItemDTO(
    val id: String,
    val plannedDate: LocalDateTime?,
    val executedDate: LocalDateTime,
    val administeredAmount: String?,
    val status: String,
    val citizenName: String,
    val citizenCpr: String,
    val administeredByName: String?,
    val administeredById: String?,
) : Serializable
