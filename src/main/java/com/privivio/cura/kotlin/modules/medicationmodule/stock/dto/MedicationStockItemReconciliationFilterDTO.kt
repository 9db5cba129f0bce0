/*
 * Holds the criteria for querying one stock item's reconciliations: a date range from fromDate to
 * toDate, plus a nullable practitioner reference.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.stock.dto

import com.privivio.cura.kotlin.basictypes.types.IdReference

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

data class MedicationStockItemReconciliationFilterDTO(
    val stockItemReference: IdReference,
    val fromDate: LocalDateTime,
    val toDate: LocalDateTime,
    val practitionerReference: IdReference?
) : Serializable
