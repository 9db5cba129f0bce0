package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.serialization.Serializable

/**
 * Outcome of one dose dispensing sync, one list per way an ordination was handled; the service
 * fills the lists while it syncs and renders them as HTML afterwards.
 */
@Serializable
data class LegacyDoseDispensingMedicationSyncResultDTO(
    val createdOrUpdatedOrdinations: MutableList<LegacyDoseDispensingMedicationOrdinationDTO>,
    val locallyCreatedOrdinations: MutableList<LegacyDoseDispensingMedicationOrdinationDTO>,
    val upToDateOrdinations: MutableList<LegacyDoseDispensingMedicationOrdinationDTO>,
    val manualOrdinations: MutableList<LegacyDoseDispensingMedicationOrdinationDTO>
) : java.io.Serializable
