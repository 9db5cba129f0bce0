/*
 * Serializable record of an identifier, status, start and end date-times, and a drug medication
 * list; both dates go through WrappedDateTimeSerializer.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import unnamed.WrappedDateTimeSerializer

/**
 * drugMedication is var, so its list can be replaced after construction, and as a data class
 * property it counts in equals and hashCode.
 */
@Serializable
data class LegacyDoseDispensingPeriodDataDTO (
    val identifier: String,
    val status: String,
    @Serializable(with = WrappedDateTimeSerializer::class)
    val startDate: LocalDateTime,
    @Serializable(with = WrappedDateTimeSerializer::class)
    val endDate: LocalDateTime,
    var drugMedication: List<LegacyDoseDispensingDrugMedicationDataDTO>
): java.io.Serializable
