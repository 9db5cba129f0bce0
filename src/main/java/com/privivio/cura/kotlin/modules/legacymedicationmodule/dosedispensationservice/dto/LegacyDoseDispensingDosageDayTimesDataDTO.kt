/*
 * Holds one day-and-time dosage entry as plain data; every property is nullable and defaults to
 * null, so input that leaves out fields still decodes.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class LegacyDoseDispensingDosageDayTimesDataDTO(

    var dayNumber: Int? = null,
    var asNeeded: Boolean? = null,
    var unlimitedDosage: Boolean? = null,
    var dosage: Double? = null,
    var maxDosage: Double? = null,
    var fixedTime: String? = null,
    var time: String? = null
    ): java.io.Serializable
