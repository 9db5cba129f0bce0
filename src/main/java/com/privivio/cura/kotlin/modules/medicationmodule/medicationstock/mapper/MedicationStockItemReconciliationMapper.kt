/*
 * Turns a stored stock reconciliation into its DTO. It pairs the reconciliation with a
 * practitioner DTO the caller has already resolved, instead of reading the practitioner from the
 * entity.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.mapper

import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.MedicationStockItemReconciliation
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.dto.MedicationStockItemReconciliationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO

class MedicationStockItemReconciliationMapper {
    companion object {
        fun mapToDTO(
            medicationStockItemReconciliation: MedicationStockItemReconciliation,
            practitionerDTO: PractitionerDTO
        ): MedicationStockItemReconciliationDTO {
            // The stock item becomes a plain id reference. A missing old or new level is shown as
            // 0.0 and a missing remark as an empty string, so an unrecorded level reads as zero.
            return MedicationStockItemReconciliationDTO(
                medicationStockItem = medicationStockItemReconciliation.medicationStockItem.id.idReference,
                reconciliationDate = medicationStockItemReconciliation.reconciliationDate,
                oldStockLevel = medicationStockItemReconciliation.oldStockLevel.value?.toDouble() ?: 0.0,
                newStockLevel = medicationStockItemReconciliation.newStockLevel.value?.toDouble() ?: 0.0,
                remark = medicationStockItemReconciliation.remark ?: "",
                practitioner = practitionerDTO
            )
        }
    }
}
