/*
 * Holds one medication order for a citizen's emergency record as an immutable, Java-serializable
 * value, bundling drug details, risk flags, an optional date range and the order's dosage
 * instructions and pauses.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyProductStrengthQuantityDTO
import java.io.Serializable
import kotlinx.datetime.LocalDate

/**
 * Data-class equality covers all seventeen properties, including both lists, so two orders match
 * only when every field agrees.
 */
data class EmergencyRecordMedicationOrderDTO(


    val id: Id,
    val citizenId: String,
    val drugName: String?,
    val drugStrength: LegacyProductStrengthQuantityDTO?,
    val drugForm: String?,
    val atcCode: String?,
    val administeredBy: String,
    val route: String?,
    val indication: String?,
    val drugSubstances: String?,
    val isRiskDrug: Boolean,
    val isVkaDrug: Boolean,
    val complexDosageInstruction: Boolean,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val dosageInstructions: List<EmergencyRecordDosageInstructionDTO>,
    val pauses: List<EmergencyRecordMedicationOrderPauseDTO>

): Serializable
