/*
 * Translates medication stock items between the stored entity and the DTO shown to clients.
 * Reading combines the entity with its configuration, client timestamps and a medication that the
 * transition service turns into a catalogue medication. Writing expects the caller to have already
 * resolved the catalogue code, the configuration and the owner, and links the configuration only
 * by its id. Missing quantities read as zero, and blank text fields are stored as null.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.stock.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.cura.model.MedicationStockItem
import com.privivio.cura.kotlin.cura.model.MedicationStockItemConfiguration
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationTransitionServiceAPI
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyMedicationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemDTO
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

class MedicationStockItemMapper {
    companion object {
        /**
         * The stock level comes from the item, but the minimum level comes from the configuration
         * passed in. The caller must therefore pass the configuration that belongs to this item.
         * timestamp may be null and is handed to the DTO as is.
         */
        fun toMedicationStockItemDTO(
            medicationStockItem: MedicationStockItem,
            timestamp: ClientTimestampsDTO?,
            medicationDTO: LegacyMedicationDTO,
            configuration: MedicationStockItemConfiguration,
            transitionService: ILegacyMedicationTransitionServiceAPI
        ): MedicationStockItemDTO {
            // A missing quantity value becomes 0.0 for both levels, so an unset level and an empty
            // stock look the same in the DTO. The DTO's unit is mapped from the item's own
            // stockUnit coding, not from the configuration.
            return MedicationStockItemDTO(
                id = medicationStockItem.id,
                timestamps = timestamp,
                active = medicationStockItem.active,
                catalogueMedication = transitionService.toCatalogueMedicationDTO(medicationDTO),
                batchNumber = medicationStockItem.batchNumber,
                expirationDate = medicationStockItem.expirationDate,
                description = medicationStockItem.description,
                stockLevel = medicationStockItem.stockLevel.value?.toDouble() ?: 0.0,
                minStockLevel = configuration.minStockLevel.value?.toDouble() ?: 0.0,
                stockUnit = CodeDTO.mapDTO(medicationStockItem.stockUnit)
            )
        }

        /**
         * The configuration must already carry an id, since the new item stores only a Reference
         * to that id, not the configuration itself.
         */
        fun toMedicationStockItemEntity(
            medicationStockItemDTO: MedicationStockItemDTO,
            catalogueMedicationCode: CodeableConcept,
            configuration: MedicationStockItemConfiguration,
            stockOwner: Reference<out Entity>
        ): MedicationStockItem {
            // Blank batch numbers and descriptions, for example "  ", are saved as null so they
            // match absent values. The DTO's unit code is turned back into a Coding.
            return MedicationStockItem(
                active = medicationStockItemDTO.active,
                catalogueMedicationCode = catalogueMedicationCode,
                configuration = Reference(configuration.id),
                stockLevel = Quantity(value = medicationStockItemDTO.stockLevel),
                stockOwner = stockOwner,
                batchNumber = if (!medicationStockItemDTO.batchNumber.isNullOrBlank()) medicationStockItemDTO.batchNumber else null,
                description = if (!medicationStockItemDTO.description.isNullOrBlank()) medicationStockItemDTO.description else null,
                expirationDate = medicationStockItemDTO.expirationDate,
                stockUnit = medicationStockItemDTO.stockUnit.toCoding<ValueSetDeclaration>()
            )
        }
    }
}
