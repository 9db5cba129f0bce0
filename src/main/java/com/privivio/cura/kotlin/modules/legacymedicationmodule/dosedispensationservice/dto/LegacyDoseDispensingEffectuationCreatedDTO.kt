/*
 * Records a creation timestamp and creator string, serializable through kotlinx.serialization,
 * with the timestamp going through WrappedDateTimeSerializer, and through Java serialization.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

import unnamed.WrappedDateTimeSerializer

/**
 * Neither property has a default, so kotlinx decoding fails when either field is absent.
 */
@Serializable
data class LegacyDoseDispensingEffectuationCreatedDTO(
    @Serializable(with = WrappedDateTimeSerializer::class)
    var createdTimestamp: LocalDateTime,
    var createdBy: String,
) : java.io.Serializable
