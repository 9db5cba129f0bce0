/*
 * Carries optional start and end date-times plus free text for dose dispensing, serializable both
 * with kotlinx.serialization and with Java serialization.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import unnamed.WrappedDateTimeSerializer

/**
 * Every property defaults to null, so decoding input that omits a field yields null instead of
 * failing; both dates are encoded through WrappedDateTimeSerializer.
 */
@Serializable
data class LegacyDoseDispensingInstructionsDTO(

        @Serializable(with = WrappedDateTimeSerializer::class) val startDate: LocalDateTime? = null,
        @Serializable(with = WrappedDateTimeSerializer::class) val endDate: LocalDateTime? = null,
        val text: String? = null
): java.io.Serializable
