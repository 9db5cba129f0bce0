/*
 * Pairs a dose dispensing card identifier with its dispensing periods as one serializable value.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.serialization.Serializable

/**
 * Both kotlinx and Java serialization apply, so periods must be serializable by each.
 */
@Serializable
data class LegacyDoseDispensingDataDTO(val doseDispensingCardIdentifier: String, val doseDispensingPeriods: List<LegacyDoseDispensingPeriodDataDTO>) : java.io.Serializable
