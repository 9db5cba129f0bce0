/*
 * Carries one structured dose-dispensing dosage instruction. Both dates go through
 * WrappedDateTimeSerializer, and the class supports kotlinx and Java serialization.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import unnamed.WrappedDateTimeSerializer

/**
 * When decoding, dosageEndDate and text may be missing and then default to null. Every other field
 * must be present.
 */
@Serializable
data class LegacyDoseDispensingDosageStructuredInstructionDataDTO(
    @Serializable(with = WrappedDateTimeSerializer::class)
    val dosageStartDate: LocalDateTime,

    @Serializable(with = WrappedDateTimeSerializer::class)
    val dosageEndDate: LocalDateTime? = null,
    val intervalLength: Int,
    val text: String? = null,
    val longText: String,

    val dosageDayTimes: List<LegacyDoseDispensingDosageDayTimesDataDTO>
) : java.io.Serializable
