/*
 * Records one pause of a medication order, linked by the order's id, with optional start and end
 * timestamps.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto

import java.io.Serializable
import kotlinx.datetime.LocalDateTime

data class EmergencyRecordMedicationOrderPauseDTO (

    val id: String,
    val medicationOrderId: String,
    val periodStart: LocalDateTime?,
    val periodEnd: LocalDateTime?

): Serializable
