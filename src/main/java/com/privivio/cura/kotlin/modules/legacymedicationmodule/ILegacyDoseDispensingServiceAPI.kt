package com.privivio.cura.kotlin.modules.legacymedicationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingDataDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingMedicationSyncResultDTO

/**
 * Dose dispensing: fetch a citizen's dispensing card from FMK, sync it into the local medication
 * orders, and render the sync result as HTML.
 */
interface ILegacyDoseDispensingServiceAPI {
    /**
     * The dispensing card is fetched for the given CPR number and practitioner; onBelfOf may be
     * null.
     */
    @Throws(PlatformServiceException::class)
    fun fetchDoseDispensationUpdatesFromFMK(
        citizenCpr: String,
        practitionerId: String,
        onBelfOf: String?
    ): LegacyDoseDispensingDataDTO

    /**
     * Applies a fetched card to the citizen's local medication orders and reports how each
     * ordination was handled.
     */
    @Throws(PlatformServiceException::class)
    fun updateDoseDispensedMedication(
        citizen: Id,
        dosisDispensation: LegacyDoseDispensingDataDTO
    ): LegacyDoseDispensingMedicationSyncResultDTO

    /**
     * Takes the result of updateDoseDispensedMedication and declares no checked exception, unlike
     * the two calls above.
     */
    fun generateDispensationUpdatesHtml(doseDispensingMedicationSyncResultDTO: LegacyDoseDispensingMedicationSyncResultDTO): String
}
