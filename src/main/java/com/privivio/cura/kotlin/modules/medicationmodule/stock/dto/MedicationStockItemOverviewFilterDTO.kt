/*
 * Holds the criteria for filtering the medication stock item overview; the code list and day limit
 * may be left null.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.stock.dto

import java.io.Serializable

data class MedicationStockItemOverviewFilterDTO(
        val discontinued: Boolean,
        val catalogueMedicationCodes: List<String>?,
        val maxDaysToExpiration: Int?,
        val filterOnMinimumStockLevelExceeded: Boolean
): Serializable
