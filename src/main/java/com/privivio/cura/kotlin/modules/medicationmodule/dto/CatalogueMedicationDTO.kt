/*
 * Pairs a MedicationDTO with its display text, and is Serializable.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.dto

import java.io.Serializable

data class CatalogueMedicationDTO(
    val medication: MedicationDTO,
    val medicationDisplay: String,
) : Serializable
