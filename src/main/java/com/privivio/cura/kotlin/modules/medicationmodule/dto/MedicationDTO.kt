/*
 * Describes a medication by drug, identifier, ingredient, strength, form and ATC code, with every
 * field nullable, and it is Serializable.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.dto

import com.privivio.cura.kotlin.valuesets.MedicationOrderDrugFormValueSet
import java.io.Serializable

data class MedicationDTO(
    val drug: String?,
    val drugIdentifier: String?,
    val ingredient: String?,
    val strengthQuantity: ProductStrengthQuantityDTO?,
    val form: MedicationOrderDrugFormValueSet?,
    val atc: String?,
) : Serializable
