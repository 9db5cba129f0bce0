/*
 * Holds one drug's ATC, form and strength data as a value object, serializable both through
 * kotlinx.serialization and Java serialization.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import kotlinx.serialization.Serializable

/**
 * Identifier, name, formCode and formText have no defaults, so input lacking them fails to decode,
 * while absent optional fields become null.
 */
@Serializable
data class LegacyDoseDispensingDrugDataDTO(
    val atcCode: String? = null,
    val atcText: String? = null,
    val identifier: String,
    val name: String,
    val formCode: String,
    val formText: String,
    val strengthUnitText: String? = null,
    val strengthValue: String? = null,
    val strengthText: String? = null,
    val strengthUnitCode: String? = null,
) : java.io.Serializable
