/*
 * Decides from configured prefix lists whether a medication order's ATC code is flagged as a risk
 * drug. shouldMedicationOrderBeMarkedAsRiskDrug checks the mandatory list first, then the ordinary
 * list, which the order's isNotRiskDrug flag can override.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.featureconfiguration

import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.FeatureConfigurationItem
import kotlinx.serialization.Serializable

@Serializable data class MedicineConfiguration(
        val riskSituationDrugs: List<RiskDrug>,
        val mandatoryRiskSituationDrugs: List<RiskDrug>,
) : FeatureConfigurationItem() {
    companion object {
        val key = "medicineconfiguration"

        /**
         * Both lists are empty, so every check returns false.
         */
        fun getDefaultConfiguration(): MedicineConfiguration = MedicineConfiguration(listOf(), listOf())
    }

    fun isRiskDrug(atc: String): Boolean {
        if(atc.isBlank()) {
            return false
        }

        // Matching is by prefix: an entry "N05" matches the code "N05BA01".
        return riskSituationDrugs.any { rsd -> atc.startsWith(rsd.atc) }
    }

    fun isMandatoryRiskDrug(atc: String): Boolean {
        if(atc.isBlank()) {
            return false
        }

        return mandatoryRiskSituationDrugs.any { rsd -> atc.startsWith(rsd.atc) }
    }

    fun shouldMedicationOrderBeMarkedAsRiskDrug(atc: String?, isNotRiskDrug: Boolean?): Boolean {
        if(atc == null) {
            return false
        }
        // Mandatory risk drugs cannot be overridden
        if(isMandatoryRiskDrug(atc)) {
            return true
        }

        // A null isNotRiskDrug counts as no override, so a matching order is flagged.
        return isRiskDrug(atc) && isNotRiskDrug != true
    }
}
