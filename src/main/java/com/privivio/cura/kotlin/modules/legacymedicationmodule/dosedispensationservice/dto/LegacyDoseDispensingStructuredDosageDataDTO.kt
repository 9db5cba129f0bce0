package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.serialization.Serializable

/**
 * The structured dosage of a dispensed drug: its instructions, each with its own period and day
 * times; the list may be absent.
 */
@Serializable
data class LegacyDoseDispensingStructuredDosageDataDTO(
    val structuredDosageInstructionDataDTO: List<LegacyDoseDispensingDosageStructuredInstructionDataDTO>? = null
) : java.io.Serializable
