/*
 * A configured ATC prefix that MedicineConfiguration matches codes against.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.featureconfiguration

import kotlinx.serialization.Serializable

@Serializable data class RiskDrug(
        val atc: String,
        val comment: String? = null,
)
