/*
 * Holds one dose-dispensing effectuation record, covering the package, the medication, the dose
 * and the creation data, in a form that both kotlinx.serialization and Java serialization can
 * write.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import unnamed.WrappedDateTimeSerializer

/**
 * packageUnit and packageText default to null, so input may leave them out, while every other
 * field is required. whenHandedOver is read and written by WrappedDateTimeSerializer instead of
 * the default LocalDateTime format.
 */
@Serializable
data class LegacyDoseDispensingEffectuationDTO(
    val identifier: String,
    val effectuationMethod: String,
    val substitution: Boolean,
    @Serializable(with = WrappedDateTimeSerializer::class)
    val whenHandedOver: LocalDateTime,
    val packageQuantity: Int,
    val packageNumber: Int,
    val packageSize: Double,
    val packageUnit: String? = null,
    val packageText: String? = null,
    val medication: LegacyDoseDispensingDrugDataDTO,
    val doseQuantity: Double,
    val doseQuantityUnitText: String,
    val created: LegacyDoseDispensingEffectuationCreatedDTO,
) : java.io.Serializable
