/*
 * Holds a product strength as optional text plus an optional numeric value, unit and code.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.dto

import java.io.Serializable

data class ProductStrengthQuantityDTO(
    val strengthText: String?,
    val quantityValue: Double?,
    val quantityUnit: String?,
    val quantityCode: String?,
) : Serializable
