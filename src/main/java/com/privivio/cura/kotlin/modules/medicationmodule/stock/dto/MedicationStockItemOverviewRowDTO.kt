/*
 * Describes one row of the medication stock item overview, with most values held as ready-to-show
 * strings.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.stock.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.medicationmodule.coding.valueset.StockDosageUnitValueSet
import java.io.Serializable

/**
 * Only id, active and stockUnit are typed; stock levels, expiration date and reconciliation
 * details are strings, so any number or date formatting must happen before a row is built.
 */
data class MedicationStockItemOverviewRowDTO(
        val id: Id,
        val active: Boolean,
        val drug: String,
        val ingredient: String,
        val description: String,
        val stockLevel: String,
        val stockUnit: CodeDTO<StockDosageUnitValueSet>,
        val minStockLevel: String,
        val expirationDate: String,
        val batchNumber: String,
        val lastReconciled: String,
        val lastReconciledBy: String,
        val lastReconciledRemark: String,
        val medicationDisplay: String
): Serializable
