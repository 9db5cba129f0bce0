/*
 * Serializable feature configuration holding a default giving time and a list of VKA drugs, with a
 * built-in default and a check whether an ATC code matches a listed drug.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.featureconfiguration

import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.FeatureConfigurationItem
import featureconfiguration.configurationItems.VKADrug
import kotlinx.serialization.Serializable

@Serializable
data class VKAConfiguration(
    val defaultGivingTime: String,
    val vkaDrugs: List<VKADrug>
) : FeatureConfigurationItem() {

    companion object {
        /**
         * A getter, so each access builds a new instance with 17:00 and two drugs.
         */
        val defaultConfiguration get() = VKAConfiguration(
            defaultGivingTime = "17:00",
            vkaDrugs = listOf(
                VKADrug("Warfarin", "B01AA03"),
                VKADrug("Phenprocoumon", "B01AA04")
            )
        )
        val key get() = "VKAConfiguration"
    }

    fun isVKADrug(atcCode: String?): Boolean {
        if (atcCode == null) return false
        for (item in vkaDrugs) {
            // Exact, case-sensitive match, so "b01aa03" gives false; a null or unlisted code also
            // gives false.
            if (atcCode == item.atcCode) return true
        }
        return false
    }
}
