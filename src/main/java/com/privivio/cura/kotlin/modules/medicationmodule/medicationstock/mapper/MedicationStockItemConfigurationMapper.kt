/*
 * Converts stock item configurations in both directions. Reading turns a stored configuration into
 * a DTO that carries only its minimum stock level. Writing builds a new configuration entity from
 * a plain minimum level plus the catalogue code, owner and unit the caller supplies.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.mapper

import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.cura.model.MedicationStockItemConfiguration
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.dto.MedicationStockItemConfigurationDTO

class MedicationStockItemConfigurationMapper {
    companion object {

        @Throws(PlatformServiceException::class)
        fun toMedicationStockItemConfigurationDTO(configuration: MedicationStockItemConfiguration): MedicationStockItemConfigurationDTO {
            // A configuration whose minimum level Quantity has no value fails here with the
            // resource id in the message. MedicationStockItemMapper instead reads the same gap as
            // 0.0.
            val minStockLevel = configuration.minStockLevel.value
                ?: throw PlatformServiceException(
                    "Required value for field: minStockLevel of type: ${Double::class.simpleName} not found for resource: ${configuration.id}"
                )
            return MedicationStockItemConfigurationDTO(
                minimalStockLevel = minStockLevel
            )
        }

        fun toMedicationStockItemConfigurationEntity(
            minStockLevel: Double,
            catalogueMedicationCode: CodeableConcept,
            stockOwner: Reference<out Entity>,
            stockUnit: Coding
        ): MedicationStockItemConfiguration {
            // Only the value of the Quantity is set; the unit is stored separately as stockUnit.
            return MedicationStockItemConfiguration(
                minStockLevel = Quantity(value = minStockLevel),
                catalogueMedicationCode = catalogueMedicationCode,
                stockOwner = stockOwner,
                stockUnit = stockUnit
            )
        }
    }
}
