/*
 * Holds a simple dosage instruction made of an optional start date-time, an optional end date-time
 * and free text.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import unnamed.WrappedDateTimeSerializer

/**
 * Every field defaults to null, so any of them may be missing when decoding, and both dates are
 * encoded through WrappedDateTimeSerializer.
 */
@Serializable
data class LegacyDoseDispensingSimpleDosageInstructionDataDTO(
    @Serializable(with = WrappedDateTimeSerializer::class)
    val dosageStartDate: LocalDateTime? = null,
    @Serializable(with = WrappedDateTimeSerializer::class)
    val dosageEndDate: LocalDateTime? = null,
    val dosageInstructionText: String? = null
) : java.io.Serializable
