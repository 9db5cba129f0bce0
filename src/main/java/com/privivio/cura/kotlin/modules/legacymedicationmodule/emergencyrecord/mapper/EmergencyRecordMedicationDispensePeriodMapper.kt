/*
 * Builds the emergency record view of a medication dispense period list. mapDispensePeriod copies
 * the list's own id, its subject's id, the status name and the period bounds. It then hands the
 * entries to mapPeriodEntries, together with a caller-supplied predicate that decides which
 * entries survive. A null entry list becomes an empty list rather than an error. The file-private
 * requireNotNull turns a missing value into a PlatformServiceException, so one unresolved entry
 * aborts the whole mapping instead of producing a partial DTO.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.mapper

import com.privivio.cura.kotlin.cura.model.CuraMedicationDispense
import com.privivio.cura.kotlin.cura.model.CuraMedicationDispensePeriodList
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordMedicationDispensePeriodDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordMedicationDispensePeriodEntryDTO

object EmergencyRecordMedicationDispensePeriodMapper {

    @Throws(PlatformServiceException::class)
    fun mapDispensePeriod(
        periodList: CuraMedicationDispensePeriodList,
        fileringPredicate: (CuraMedicationDispensePeriodList.Entry) -> Boolean
    ): EmergencyRecordMedicationDispensePeriodDTO {
        return EmergencyRecordMedicationDispensePeriodDTO(
            id = periodList.id.idPart,
            citizenId = periodList.subject.id.idPart,
            status = periodList.status.name,
            periodStart = periodList.period.start,
            periodEnd = periodList.period.end,
            entries = periodList.entry?.let {
                mapPeriodEntries(
                    periodList = periodList,
                    entries = it,
                    fileringPredicate
                )
            }.orEmpty(),
        )
    }

    /**
     * Filtering runs before mapping, so entries rejected by the predicate are never checked for a
     * resolved dispense and cannot cause the exception.
     */
    @Throws(PlatformServiceException::class)
    private fun mapPeriodEntries(
        periodList: CuraMedicationDispensePeriodList,
        entries: List<CuraMedicationDispensePeriodList.Entry>,
        fileringPredicate: (CuraMedicationDispensePeriodList.Entry) -> Boolean
    ): List<EmergencyRecordMedicationDispensePeriodEntryDTO> {
        return entries
            .filter { fileringPredicate(it) }
            .map {
                // Every entry DTO repeats the list's id so it can be linked back to its period
                // list, and the prescription id comes from the dispense that the entry's item
                // resolved to.
                EmergencyRecordMedicationDispensePeriodEntryDTO(
                    dispensePeriodListId = periodList.id.idPart,
                    authorizingPrescriptionId = it.item.resolvedResource
                        .requireNotNull<CuraMedicationDispense> {
                            "Required value of type: ${CuraMedicationDispense::class.simpleName}"
                        }
                        .authorizingPrescription.id.idPart,
                )
            }

    }

}

/**
 * The value, or a PlatformServiceException with the given message.
 */
@Throws(PlatformServiceException::class)
private inline fun <T : Any> T?.requireNotNull(lazyMessage: () -> String): T =
    this ?: throw PlatformServiceException(lazyMessage())
