/*
 * A serializable pair of a medication and the display string that catalogue results are sorted by.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.catalogue.dto

import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyMedicationDTO

import java.io.Serializable

data class LegacyCatalogueMedicationDTO(
    val medication: LegacyMedicationDTO,
    val medicationDisplay: String
): Serializable
