/*
 * Serializable holder for one labelled field, possibly null value, plus summary flag.
 */
package com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto

import java.io.Serializable

data class ObservationFieldDataDTO(
    val fieldLabel: String,
    val fieldValue: String?,
    val summary: Boolean,
) : Serializable
