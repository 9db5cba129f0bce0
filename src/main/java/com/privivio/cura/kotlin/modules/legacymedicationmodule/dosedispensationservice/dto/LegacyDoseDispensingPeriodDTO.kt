/*
 * Models a dose dispensing period whose start and end date-times are encoded through
 * WrappedDateTimeSerializer, with an optional effectuation.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import unnamed.WrappedDateTimeSerializer

/**
 * Because effectuation defaults to null, input lacking that field still decodes.
 */
@Serializable
data class LegacyDoseDispensingPeriodDTO(
    @Serializable(with = WrappedDateTimeSerializer::class)
    val startDate: LocalDateTime,
    @Serializable(with = WrappedDateTimeSerializer::class)
    val endDate: LocalDateTime,
    val effectuation: LegacyDoseDispensingMedicationEffectuationDTO? = null
): java.io.Serializable
