/*
 * Holds one allergy entry: id and description may be null, but every entry needs a date.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

data class AllergyDTO(
    val id: Id? = null,
    val description: String? = null,
    val date: LocalDateTime
) : Serializable
