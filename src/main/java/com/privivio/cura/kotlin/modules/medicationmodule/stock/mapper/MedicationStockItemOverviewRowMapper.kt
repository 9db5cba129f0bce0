/*
 * Builds the rows of the medication stock overview, one per stock item, with nearly every field
 * already rendered as display text. The public entry looks up each item's medication and latest
 * reconciliation in maps keyed by the item's id reference, then hands them to the private row
 * builder. That builder uses the transition service for the drug texts and the resource manager
 * for the text shown when an item has no reconciliation. Absent values become empty strings rather
 * than nulls.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.stock.mapper

import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.MedicationStockItem
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.extensions.format
import com.privivio.cura.kotlin.libraries.extensions.toFullDateDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toFullDateTimeDisplayString
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationTransitionServiceAPI
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyMedicationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.MedicationResourceManager
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemOverviewRowDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemReconciliationDTO

class MedicationStockItemOverviewRowMapper {

    companion object {
        fun toStockItemOverviewRowDTOs(
            stockItems: List<MedicationStockItem>,
            stockItemToMedicationDTO: Map<IdReference, LegacyMedicationDTO>,
            stockItemToLatestReconciliationDTO: Map<IdReference, MedicationStockItemReconciliationDTO?>,
            transitionService: ILegacyMedicationTransitionServiceAPI,
            resourceManager: MedicationResourceManager
        ): List<MedicationStockItemOverviewRowDTO> {
            // Output order follows stockItems. Every item must have a medication entry; one
            // missing entry aborts the whole list with an exception. A missing reconciliation
            // entry, or a null value in that map, just yields null and is handled in the row.
            return stockItems.map { stockItem ->
                val medicationDTO: LegacyMedicationDTO = stockItemToMedicationDTO[stockItem.id.idReference] ?: throw PlatformServiceException("Required value of type: ${LegacyMedicationDTO::class.simpleName}")
                val medicationStockItemReconciliationDTO = stockItemToLatestReconciliationDTO[stockItem.id.idReference]

                toStockItemOverviewRowDTO(
                    stockItem = stockItem,
                    medicationDTO = medicationDTO,
                    latestStockItemReconciliationDTO = medicationStockItemReconciliationDTO,
                    transitionService = transitionService,
                    resourceManager = resourceManager
                )
            }
        }

        private fun toStockItemOverviewRowDTO(
            stockItem: MedicationStockItem,
            medicationDTO: LegacyMedicationDTO,
            latestStockItemReconciliationDTO: MedicationStockItemReconciliationDTO?,
            transitionService: ILegacyMedicationTransitionServiceAPI,
            resourceManager: MedicationResourceManager
        ): MedicationStockItemOverviewRowDTO {
            // Numbers and dates go through the display formatting extensions, and nulls become
            // empty strings. The minimum level is read from the configuration's resolved resource,
            // so it shows empty unless that reference was resolved before this call. With no
            // reconciliation, lastReconciled shows the resource string
            // medication_stock_item_not_reconciled_last_three_months, and the reconciled-by and
            // remark fields stay empty.
            return MedicationStockItemOverviewRowDTO(
                id = stockItem.id,
                active = stockItem.active,
                drug = transitionService.formatAsDrugStrengthForm(medicationDTO),
                ingredient = medicationDTO.ingredient ?: "",
                description = stockItem.description ?: "",
                stockLevel = stockItem.stockLevel.value?.format() ?: "",
                stockUnit = CodeDTO.mapDTO(stockItem.stockUnit),
                minStockLevel = stockItem.configuration.resolvedResource?.minStockLevel?.value?.format() ?: "",
                expirationDate = stockItem.expirationDate?.toFullDateDisplayString() ?: "",
                batchNumber = stockItem.batchNumber ?: "",
                lastReconciled = latestStockItemReconciliationDTO?.reconciliationDate?.toFullDateTimeDisplayString()
                    ?: resourceManager.getString("medication_stock_item_not_reconciled_last_three_months"),
                lastReconciledBy = latestStockItemReconciliationDTO?.practitioner?.name ?: "",
                lastReconciledRemark = latestStockItemReconciliationDTO?.remark ?: "",
                medicationDisplay = transitionService.formatAsDrugIngredientStrengthForm(medicationDTO)
            )
        }
    }
}
