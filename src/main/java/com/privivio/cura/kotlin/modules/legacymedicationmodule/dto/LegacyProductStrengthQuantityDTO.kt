/*
 * Serializable holder for a strength text and an optional quantity value, unit and code.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dto

import java.io.Serializable

data class LegacyProductStrengthQuantityDTO(val strengthText: String?, val quantityValue: Double?, val quantityUnit: String?, val quantityCode: String?) : Serializable
