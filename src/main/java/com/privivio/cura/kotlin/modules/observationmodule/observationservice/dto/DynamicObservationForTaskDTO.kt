/*
 * Holds a dynamic observation's id, title and effective date in serializable form; all three are
 * non-null.
 */
package com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

data class DynamicObservationForTaskDTO(
    val id: Id,
    val title: String,
    val effectiveDate: LocalDateTime
) : Serializable
