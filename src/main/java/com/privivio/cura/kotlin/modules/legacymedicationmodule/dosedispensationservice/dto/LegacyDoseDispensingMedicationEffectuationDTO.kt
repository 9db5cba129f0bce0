/*
 * Carries a dispensed drug's details, serializable by kotlinx and Java, and prints them as one
 * comma-joined line.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class LegacyDoseDispensingMedicationEffectuationDTO(
    val drug: String,
    val activeIngredient: String? = null,
    val form: String,
    val strength: String?
) : java.io.Serializable {

    /**
     * Drops null, blank or literal "null" parts, so "X", null, "tablet", "null" gives "X, tablet".
     */
    val drugInformation: String
        get() = listOf(drug, activeIngredient, form, strength).filter { !it.isNullOrBlank() && it != "null" }.joinToString(", ")

    override fun toString(): String {
        return drugInformation
    }
}
