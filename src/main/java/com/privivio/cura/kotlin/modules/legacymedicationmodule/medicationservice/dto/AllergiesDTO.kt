/*
 * Groups an optional drug allergy and an optional other allergy into one serializable value.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto

import java.io.Serializable

data class AllergiesDTO(
    val drugAllergy: AllergyDTO? = null,
    val otherAllergy: AllergyDTO? = null
) : Serializable
