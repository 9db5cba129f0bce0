/*
 * Records one dosage bag dispense under an authorizing prescription id, with optional start and
 * end timestamps.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

data class EmergencyRecordMedicationDosageBagDispenseDTO(
    val id: String,
    val authorizingPrescriptionId: String,
    val periodStart: LocalDateTime?,
    val periodEnd: LocalDateTime?
) : Serializable
