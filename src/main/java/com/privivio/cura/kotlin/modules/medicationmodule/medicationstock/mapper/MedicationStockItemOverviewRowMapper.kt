/*
 * Builds the display rows of a stock overview, one row per stock item in input order, with every
 * value already formatted as text. The caller supplies the medication and the latest
 * reconciliation of each item in maps keyed by the item's id reference. The medication is required
 * and the reconciliation is optional. Missing values show as empty strings, except the last
 * reconciliation time, which falls back to a localized message.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.mapper

import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.MedicationStockItem
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.extensions.toFullDateDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toFullDateTimeDisplayString
import com.privivio.cura.kotlin.libraries.extensions.format
import com.privivio.cura.kotlin.modules.medicationmodule.MedicationResourceManager
import com.privivio.cura.kotlin.modules.medicationmodule.dto.MedicationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.mapper.MedicationFormatter
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.dto.MedicationStockItemOverviewRowDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.dto.MedicationStockItemReconciliationDTO

class MedicationStockItemOverviewRowMapper {
    companion object {
        @Throws(PlatformServiceException::class)
        fun toStockItemOverviewRowDTOs(
            stockItems: List<MedicationStockItem>,
            stockItemToMedicationDTO: Map<IdReference, MedicationDTO>,
            stockItemToLatestReconciliationDTO: Map<IdReference, MedicationStockItemReconciliationDTO>,
            resourceManager: MedicationResourceManager
        ): List<MedicationStockItemOverviewRowDTO> {
            // The first stock item with no medication in the map stops the whole conversion with
            // PlatformServiceException, so no partial list is returned. The message does not name
            // which item failed.
            return stockItems.map {
                val medicationDTO = stockItemToMedicationDTO[it.id.idReference]
                    ?: throw PlatformServiceException("Required value of type: ${MedicationDTO::class.simpleName}")
                toStockItemOverviewRowDTO(
                    it,
                    medicationDTO,
                    stockItemToLatestReconciliationDTO[it.id.idReference],
                    resourceManager
                )
            }
        }

        private fun toStockItemOverviewRowDTO(
            stockItem: MedicationStockItem,
            medicationDTO: MedicationDTO,
            latestStockItemReconciliationDTO: MedicationStockItemReconciliationDTO?,
            resourceManager: MedicationResourceManager
        ): MedicationStockItemOverviewRowDTO {
            // The minimal stock level comes from the resolved configuration behind the item's
            // reference, so an unresolved reference shows an empty string even when a minimum
            // exists. Without a reconciliation, the reconciled-by and remark fields are empty and
            // the date shows the resource string
            // medication_stock_item_not_reconciled_last_three_months. Numbers go through the
            // format extension, and dates through the full date or date-time display strings.
            return MedicationStockItemOverviewRowDTO(
                id = stockItem.id,
                active = stockItem.active,
                medicationDose = MedicationFormatter.formatAsDrugStrengthForm(
                    medicationDTO,
                    resourceManager
                ),
                medicationContent = medicationDTO.ingredient ?: "",
                stockItemDescription = stockItem.description ?: "",
                stockLevel = stockItem.stockLevel.value?.format() ?: "",
                stockUnit = CodeDTO.mapDTO(stockItem.stockUnit),
                minimalStockLevel = stockItem.configuration.resolvedResource?.minStockLevel?.value?.format()
                    ?: "",
                expirationDate = stockItem.expirationDate?.toFullDateDisplayString() ?: "",
                batchNumber = stockItem.batchNumber ?: "",
                lastTimeInStockReconciled = latestStockItemReconciliationDTO?.reconciliationDate?.toFullDateTimeDisplayString()
                    ?: resourceManager.getString("medication_stock_item_not_reconciled_last_three_months"),
                reconcilliatedby = latestStockItemReconciliationDTO?.practitioner?.name ?: "",
                remark = latestStockItemReconciliationDTO?.remark ?: "",
                medicationTitle = MedicationFormatter.formatAsDrugIngredientStrengthForm(
                    medicationDTO,
                    resourceManager
                )
            )
        }
    }

}
