/*
 * Turns a stored stock reconciliation into its DTO, pairing it with a practitioner DTO the caller
 * has already loaded.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.stock.mapper

import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.MedicationStockItemReconciliation
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemReconciliationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO

class MedicationStockItemReconciliationMapper {
    companion object {
        fun mapToDTO(
            medicationStockItemReconciliation: MedicationStockItemReconciliation,
            practitionerDTO: PractitionerDTO,
        ): MedicationStockItemReconciliationDTO {
            // The stock item is referred to by its id reference. A missing old or new level reads
            // as 0.0 and a missing remark as an empty string, so a recorded zero cannot be told
            // apart from an absent value.
            return MedicationStockItemReconciliationDTO(
                stockItemReference = medicationStockItemReconciliation.medicationStockItem.id.idReference,
                reconciliationDate = medicationStockItemReconciliation.reconciliationDate,
                oldStockLevel = medicationStockItemReconciliation.oldStockLevel.value?.toDouble() ?: 0.0,
                newStockLevel = medicationStockItemReconciliation.newStockLevel.value?.toDouble() ?: 0.0,
                remark = medicationStockItemReconciliation.remark ?: "",
                practitioner = practitionerDTO
            )
        }
    }
}
