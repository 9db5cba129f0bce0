/*
 * Serializable, mutable holder of a minimum stock level, returned per catalogue code.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.stock.dto

import java.io.Serializable

data class MedicationStockItemConfigurationDTO(var minStockLevel: Double) : Serializable
