/*
 * Serializable description of one medication stock item. It holds the catalogue medication,
 * optional batch, expiry and description, the current and minimum levels, and a stock unit coded
 * against StockDosageUnitValueSet. Only the two levels are var; all other fields are fixed at
 * construction.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.stock.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.catalogue.dto.LegacyCatalogueMedicationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.coding.valueset.StockDosageUnitValueSet
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

import java.io.Serializable

import kotlinx.datetime.LocalDate

/**
 * id is nullable; createMedicationStockItemForCurrentOrganization takes this DTO and returns an
 * Id.
 */
data class MedicationStockItemDTO(
    val id: Id?,
    val timestamps: ClientTimestampsDTO?,
    val active: Boolean,
    val catalogueMedication: LegacyCatalogueMedicationDTO,
    val batchNumber: String?,
    val expirationDate: LocalDate?,
    val description: String?,
    var stockLevel: Double,
    var minStockLevel: Double,

    val stockUnit: CodeDTO<StockDosageUnitValueSet>
) : Serializable
