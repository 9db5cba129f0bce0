/*
 * Serializable data class carrying a legacy medication's drug, identifier, ingredient, strength,
 * form and ATC text, all nullable.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dto

import com.privivio.cura.kotlin.valuesets.MedicationOrderDrugFormValueSet
import java.io.Serializable

data class LegacyMedicationDTO(
    val drug: String?,
    val drugIdentifier: String?,
    val ingredient: String?,
    val strengthQuantity: LegacyProductStrengthQuantityDTO?,
    val form: MedicationOrderDrugFormValueSet?,
    val atc: String?
) : Serializable
