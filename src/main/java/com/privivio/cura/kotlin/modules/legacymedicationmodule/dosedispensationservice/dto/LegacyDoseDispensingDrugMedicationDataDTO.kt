/*
 * Holds one dose-dispensed drug medication record: identifiers, version, type, optional treatment
 * dates, drug, dosage instructions and effectuations, for both kotlinx.serialization and Java
 * serialization.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import unnamed.WrappedDateTimeSerializer

/**
 * Only the two treatment dates default to null and may be absent when decoding; every other field
 * must be present. Those dates are written and read with WrappedDateTimeSerializer.
 */
@Serializable
data class LegacyDoseDispensingDrugMedicationDataDTO(
    val doseDispensingMedicationIdentifier: String,
    val identifier: String,
    val version: String,
    val type: String,
    @Serializable(with = WrappedDateTimeSerializer::class)
    val treatmentStartDate: LocalDateTime? = null,
    @Serializable(with = WrappedDateTimeSerializer::class)
    val treatmentEndDate: LocalDateTime? = null,
    val drug: LegacyDoseDispensingDrugDataDTO,
    val dosageInstructions: LegacyDoseDispensingDosageInstructionDataDTO,
    val effectuations: List<LegacyDoseDispensingEffectuationDTO>
) : java.io.Serializable
