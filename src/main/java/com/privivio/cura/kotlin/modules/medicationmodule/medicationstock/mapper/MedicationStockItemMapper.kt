/*
 * Converts medication stock items between stored entities and DTOs, and creates the effectuation
 * record for medication handed out from a stock item. Neither direction looks anything up. The DTO
 * side takes the timestamps, medication DTO and configuration from the caller, and the entity side
 * takes an already resolved catalogue code, configuration and owner.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.mapper

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.cura.model.CuraMedication
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.cura.model.MedicationStockItem
import com.privivio.cura.kotlin.cura.model.MedicationStockItemConfiguration
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.medicationmodule.MedicationResourceManager
import com.privivio.cura.kotlin.modules.medicationmodule.dto.MedicationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.mapper.CatalogueMedicationMapper
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.dto.MedicationStockItemDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum

/**
 * Maps medication stock items between entities and DTOs.
 */
class MedicationStockItemMapper {

    companion object {
        /**
         * The minimal stock level is read from the configuration argument, not from the item's own
         * configuration reference, so callers must pass the matching configuration. A missing
         * stock level or minimum value becomes 0.0, so the DTO cannot tell an unset level from an
         * empty stock.
         */
        fun toMedicationStockItemDTO(
            medicationStockItem: MedicationStockItem,
            timestamp: ClientTimestampsDTO,
            medicationDTO: MedicationDTO,
            configuration: MedicationStockItemConfiguration,
            resourceManager: MedicationResourceManager
        ): MedicationStockItemDTO {
            return MedicationStockItemDTO(
                id = medicationStockItem.id,
                active = medicationStockItem.active,
                clientTimestamps = timestamp,
                catalogueMedication = CatalogueMedicationMapper.toCatalogueMedicationDTO(
                    medicationDTO,
                    resourceManager
                ),
                batchNumber = medicationStockItem.batchNumber,
                expirationDate = medicationStockItem.expirationDate,
                description = medicationStockItem.description,
                stockLevel = medicationStockItem.stockLevel.value ?: 0.0,
                minimalStockLevel = configuration.minStockLevel.value ?: 0.0,
                stockUnit = CodeDTO.mapDTO(medicationStockItem.stockUnit)
            )
        }

        fun toMedicationStockItemEntity(
            medicationStockItemDTO: MedicationStockItemDTO,
            catalogueMedicationCode: CodeableConcept,
            configuration: MedicationStockItemConfiguration,
            stockOwner: Reference<CuraOrganization>
        ): MedicationStockItem {
            // The item points at the configuration through that configuration's reference. Blank
            // batch numbers and descriptions are stored as null, so a batch number of "  " leaves
            // the field unset rather than saving spaces. The expiration date is copied as given.
            return MedicationStockItem(
                active = medicationStockItemDTO.active,
                catalogueMedicationCode = catalogueMedicationCode,
                configuration = configuration.reference,
                stockLevel = Quantity(value = medicationStockItemDTO.stockLevel),
                stockOwner = stockOwner,
                batchNumber = if (!medicationStockItemDTO.batchNumber.isNullOrBlank()) medicationStockItemDTO.batchNumber else null,
                description = if (!medicationStockItemDTO.description.isNullOrBlank()) medicationStockItemDTO.description else null,
                expirationDate = medicationStockItemDTO.expirationDate,
                stockUnit = medicationStockItemDTO.stockUnit.toCoding()
            )
        }

        fun toStockItemEffectuationEntity(
            medication: CuraMedication,
            stockItemId: Id
        ): CuraMedicationEffectuation {
            // The medication is attached as the contained resource of its reference, so the
            // effectuation carries the medication data along with the pointer and not just its id.
            val medReference = medication.reference
            medReference.containedResource = medication
            // The record starts as given, without substitution, in progress and handed over at the
            // current local time. authorizingPrescription holds a reference to the stock item id,
            // which is what ties the effectuation to the stock item it was taken from.
            return CuraMedicationEffectuation(
                wasNotGiven = false,
                substitutionAllowed = false,
                medication = medReference,
                status = MedicationDispenseStatusEnum.IN_PROGRESS,
                whenHandedOver = DateHelper.localNow,
                authorizingPrescription = Reference(stockItemId)
            )
        }
    }
}
