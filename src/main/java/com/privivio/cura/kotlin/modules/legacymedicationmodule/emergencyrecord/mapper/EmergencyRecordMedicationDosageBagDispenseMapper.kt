/*
 * Converts a dosage bag dispense into its emergency record DTO by copying the dispense id, the id
 * of its authorizing prescription reference and the start and end of its period. A dispense
 * without an authorizing prescription raises PlatformServiceException through the requireNotNull
 * helper at the bottom. That helper is private to this file, which is why the period mapper
 * declares its own copy.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.mapper

import com.privivio.cura.kotlin.cura.model.CuraMedicationDosageBagDispense
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordMedicationDosageBagDispenseDTO

object EmergencyRecordMedicationDosageBagDispenseMapper {

    @Throws(PlatformServiceException::class)
    fun mapDosageBagDispense(
        dosageBagDispense: CuraMedicationDosageBagDispense
    ): EmergencyRecordMedicationDosageBagDispenseDTO {
        return EmergencyRecordMedicationDosageBagDispenseDTO(
            id = dosageBagDispense.id.idPart,
            authorizingPrescriptionId = dosageBagDispense.authorizingPrescription.requireNotNull { "Required value of type: ${Reference::class.simpleName}" }.id.idPart,
            periodStart = dosageBagDispense.period.start,
            periodEnd = dosageBagDispense.period.end,
        )
    }

}

/**
 * The value, or a PlatformServiceException with the given message.
 */
@Throws(PlatformServiceException::class)
private inline fun <T : Any> T?.requireNotNull(lazyMessage: () -> String): T =
    this ?: throw PlatformServiceException(lazyMessage())
