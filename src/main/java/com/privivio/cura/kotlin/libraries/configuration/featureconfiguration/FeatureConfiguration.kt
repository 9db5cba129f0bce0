/*
 * Holds the decoded feature items keyed by feature key and serves each one as its concrete type,
 * falling back to a fresh default. Feature ties each key to the class the parser decodes into. The
 * parser stores items under their JSON type, and the getters look them up by the same key.
 */
package com.privivio.cura.kotlin.libraries.configuration.featureconfiguration

import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.configurationItems.AssessObservationConfiguration
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.configurationItems.FocusConfiguration
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.configurationItems.ObservationFollowupTasksConfiguration
import kotlinx.serialization.Serializable
import kotlin.reflect.KClass

@Deprecated(message="This class shouldn't be extended with new methods providing specific FeatureCofngiraution classes. Use FeatureConfigurationService::getFeatureConfigurationItem instead")
@Serializable
class FeatureConfiguration (
    private val featureConfigurationItemMap: Map<String, FeatureConfigurationItem>
) {
    companion object {
        const val CONFIGURATION_KEY = "FeatureConfiguration"
    }

    // Falls back to the given default when the feature has no configured item
    private fun <T : FeatureConfigurationItem> getFeatureConfigurationItem(feature: Feature, defaultConfig: T) : T {
        // The map key is the item's type string, which the parser only accepts when it equals a
        // Feature key. A hit therefore holds an object decoded with that Feature's featureClass.
        // For example, "focusconfiguration" yields a FocusConfiguration.
        return featureConfigurationItemMap[feature.featureKey] as? T ?: defaultConfig
    }

    /**
     * Each read repeats the lookup. When the item is missing, each read builds a new default
     * instance, so changes made to a default are not kept.
     */
    val observationFollowupTasks: ObservationFollowupTasksConfiguration get() {
        return getFeatureConfigurationItem(
            Feature.OBSERVATION_FOLLOWUP_TASKS,
            ObservationFollowupTasksConfiguration()
        )
    }

    val assessObservation: AssessObservationConfiguration
        get() {
            return getFeatureConfigurationItem(
                Feature.ASSESS_OBSERVATION,
                AssessObservationConfiguration()
            )
        }

    val focusConfiguration: FocusConfiguration
        get() {
            return getFeatureConfigurationItem(
                Feature.FOCUS,
                FocusConfiguration()
            )
        }

    @Serializable
    enum class Feature(override val featureKey: String, override val featureClass: KClass<out FeatureConfigurationItem>) : LoadableFeatureConfiguration {
        OBSERVATION_FOLLOWUP_TASKS("observationfollowuptasksconfiguration", ObservationFollowupTasksConfiguration::class),
        ASSESS_OBSERVATION("assessobservation", AssessObservationConfiguration::class),
        FOCUS("focusconfiguration", FocusConfiguration::class);

        companion object {
            fun getFromConfigurationValue(value: String?): Feature? {
                // Null and empty input return null without scanning. Any other unmatched value
                // also gives null, because the match is exact and case-sensitive. The parser then
                // drops that item.
                if (value == null || value.isEmpty()) { return null }
                return entries.firstOrNull { it.featureKey == value }
            }
        }
    }
}
