/*
 * Turns one medication administration, together with its citizen and optional practitioner, into a
 * flat history-item DTO for display. The single public companion function reads the id, the
 * planned and effective times, the dose and the status from the administration. It formats the
 * dose as a number-and-unit string and gets the status text through a private helper that looks up
 * text resources. It keeps no state between calls.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.mapper

import com.privivio.cura.kotlin.cura.model.CuraMedicationAdministration
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationResourceManager
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.LegacyAdministrationHistoryItemDTO
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationAdministrationStatusEnum

internal class MedicationAdministrationMapper
{
    internal companion object {
        fun mapToAdministrationHistoryItem(
            administration: CuraMedicationAdministration,
            citizen: KMPCitizenDTO,
            practitioner: PractitionerDTO?,
            resourceManager: LegacyMedicationResourceManager
        ): LegacyAdministrationHistoryItemDTO {
            val administrationId = administration.id.idPart
            val plannedTime = administration.plannedTime
            val effectiveTime = administration.effectiveTime

            // This is null when the dosage has no quantity, and the number part of the dose string
            // is then empty.
            val quantityValue = administration.dosage.quantity?.value

            // Whole numbers are shown without a decimal part
            val dosageValueStringValue = if (quantityValue == null) ""
            else if(quantityValue % 1.0 == 0.0) quantityValue.toInt().toString()
            else quantityValue.toString()

            // For example, quantity 2.0 with unit "mg" becomes "2 mg", and 2.5 becomes "2.5 mg".
            val doseString = dosageValueStringValue + " " + administration.dosage.quantity?.unit

            val statusText = mapStatusToText(administration.status, resourceManager)

            val citizenName = citizen.firstName + " " + citizen.lastName
            // A missing identification becomes an empty string, whereas the practitioner fields
            // below stay null when no practitioner is passed.
            val citizenCPR = citizen.identification.orEmpty()
            val practitionerName = practitioner?.name
            val practitionerId = practitioner?.id?.idPart

            return LegacyAdministrationHistoryItemDTO(
                id = administrationId,
                plannedDate = plannedTime,
                executedDate = effectiveTime,
                administeredAmount = doseString,
                status = statusText,
                citizenName = citizenName,
                citizenCpr = citizenCPR,
                administeredByName = practitionerName,
                administeredById = practitionerId
            )
        }

        /**
         * Only completed and in-progress get text from the resource manager's keys; any other
         * status falls back to its raw code.
         */
        private fun mapStatusToText(status: MedicationAdministrationStatusEnum, resourceManager: LegacyMedicationResourceManager): String {
            return when (status) {
                MedicationAdministrationStatusEnum.COMPLETED -> resourceManager.getString("medication_administration_status_completed")
                MedicationAdministrationStatusEnum.IN_PROGRESS -> resourceManager.getString("medication_administration_status_in_progress")
                else -> status.code
            }
        }
    }
}
