/*
 * Holds one emergency-record band as a serializable value; title, description and edit details may
 * be null but have no defaults.
 */
package com.privivio.cura.kotlin.modules.activitymodule.emergencyrecord.dto

import java.io.Serializable
import kotlin.time.Instant

data class EmergencyRecordBandDTO(
    val id: String,
    val citizenId: String,
    val title: String?,
    val description: String?,
    val editedAt: Instant?,
    val editedBy: String?
): Serializable
