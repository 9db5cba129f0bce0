/*
 * Converts between the stored stock item configuration and its DTO in both directions. The minimum
 * stock level is the only value carried into the DTO, and reading fails with an exception when
 * that level is absent. Building an entity wraps the plain double in a Quantity alongside the
 * code, owner and unit the caller supplies.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.stock.mapper

import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.cura.model.MedicationStockItemConfiguration
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemConfigurationDTO

class MedicationStockItemConfigurationMapper {

    companion object {
        fun toMedicationStockItemConfigurationDTO(
            configuration: MedicationStockItemConfiguration
        ): MedicationStockItemConfigurationDTO {
            // The level is nullable inside its Quantity. The resource id is taken only to name the
            // resource in the error raised below, so a missing level fails loudly here rather than
            // defaulting to 0.0 as MedicationStockItemMapper does.
            val minStockLevel = configuration.minStockLevel.value
            val resourceId = configuration.id.toString()
            return MedicationStockItemConfigurationDTO(
                minStockLevel = minStockLevel
                    ?: throw PlatformServiceException("Required value for field: minStockLevel of type: ${Double::class.simpleName} not found for resource: $resourceId")
            )
        }

        fun toMedicationStockItemConfigurationEntity(
            minStockLevel: Double,
            catalogueMedicationCode: CodeableConcept,
            stockOwner: Reference<out Entity>,
            stockUnit: Coding,
        ): MedicationStockItemConfiguration {
            // Only the value is set on the Quantity; the unit is not attached to it here but
            // travels separately as stockUnit.
            return MedicationStockItemConfiguration(
                catalogueMedicationCode = catalogueMedicationCode,
                minStockLevel = Quantity(value = minStockLevel),
                stockOwner = stockOwner,
                stockUnit = stockUnit
            )
        }
    }
}
