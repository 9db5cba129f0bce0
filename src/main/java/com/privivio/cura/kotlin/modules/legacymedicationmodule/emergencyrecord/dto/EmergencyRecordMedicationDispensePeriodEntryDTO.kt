/*
 * Links a dispense period list entry to its authorizing prescription, both by string id.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto

import java.io.Serializable

data class EmergencyRecordMedicationDispensePeriodEntryDTO(
    val dispensePeriodListId: String,
    val authorizingPrescriptionId: String
) : Serializable
