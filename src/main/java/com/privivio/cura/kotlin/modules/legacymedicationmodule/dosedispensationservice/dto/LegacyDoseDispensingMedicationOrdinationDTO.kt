/*
 * Holds one dose-dispensing medication ordination for both kotlinx and Java serialization, and
 * builds a readable drug summary from its descriptive fields.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import unnamed.WrappedDateTimeSerializer

@Serializable
data class LegacyDoseDispensingMedicationOrdinationDTO(
    val drug: String?,
    val activeIngredient: String?,
    val form: String?,
    val strength: String?,

    @Serializable(with = WrappedDateTimeSerializer::class) val treatmentStartDate: LocalDateTime?,
    val dosage: List<LegacyDoseDispensingInstructionsDTO>,
    val period: LegacyDoseDispensingPeriodDTO,
    val reason : String? = null
) : java.io.Serializable {
    /**
     * Skips null, blank or literal "null" parts; e.g. drug "X", form null, strength "5 mg" gives
     * "X, 5 mg", and no usable parts gives an empty string.
     */
    fun getDrugInformation(): String {
        return listOf(
            drug,
            activeIngredient,
            form,
            strength
        )
            .filter { !it.isNullOrBlank() && it != "null" }
            .joinToString(", ")
    }


}
