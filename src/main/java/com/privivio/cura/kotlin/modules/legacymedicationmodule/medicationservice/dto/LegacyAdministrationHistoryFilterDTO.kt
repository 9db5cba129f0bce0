/*
 * Carries filter criteria: a stock item and a date range, which are required, plus a user and
 * citizenCpr, which may be null. The range uses dates only, without times.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto

import com.privivio.cura.kotlin.basictypes.types.IdReference
import java.io.Serializable
import kotlinx.datetime.LocalDate

data class LegacyAdministrationHistoryFilterDTO(
    val stockItemId: IdReference,
    val userId: IdReference?,
    val citizenCpr: String?,
    val executedTimeFrom: LocalDate,
    val executedTimeTo: LocalDate
) : Serializable
