/*
 * Describes a recorded reconciliation of a stock item, keeping both the old and the new stock
 * level.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.stock.dto

import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Unlike the create input, remark is non-null here, and the stock item reference and practitioner
 * are added.
 */
data class MedicationStockItemReconciliationDTO(
        val stockItemReference: IdReference,
        val reconciliationDate: LocalDateTime,
        val oldStockLevel: Double,
        val newStockLevel: Double,
        val remark: String,
        val practitioner: PractitionerDTO
) : Serializable
