/*
 * Carries a dosage start date and an optional end date, and can be serialized both by kotlinx
 * serialization and through Java's Serializable interface.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import unnamed.WrappedDateTimeSerializer

/**
 * Both dates are encoded with WrappedDateTimeSerializer, and an end date missing from the input
 * decodes to null because of its default.
 */
@Serializable
data class LegacyDoseDispensingDosageEmptyInstructionDataDTO(
    @Serializable(with = WrappedDateTimeSerializer::class)
    val dosageStartDate: LocalDateTime,
    @Serializable(with = WrappedDateTimeSerializer::class)
    val dosageEndDate : LocalDateTime? = null
) : java.io.Serializable {
}
