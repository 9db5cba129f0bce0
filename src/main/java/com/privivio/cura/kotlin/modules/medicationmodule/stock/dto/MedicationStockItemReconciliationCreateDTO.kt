/*
 * Carries the input for recording a new stock item reconciliation.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.stock.dto

import java.io.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * The remark may be null here.
 */
data class MedicationStockItemReconciliationCreateDTO(
        val reconciliationDate: LocalDateTime,
        val newStockLevel: Double,
        val remark: String?
) : Serializable
