/*
 * Pairs a changeable dosage code with optional simple and structured dosage data. Either, both or
 * neither may be set, and each defaults to null.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class LegacyDoseDispensingDosageInstructionDataDTO (
    var dosageCode: String,
    val simpleDosageInstructionDataDTO: LegacyDoseDispensingSimpleDosageInstructionDataDTO? = null,
    val structuredDosageDataDTO: LegacyDoseDispensingStructuredDosageDataDTO? = null,
) : java.io.Serializable
