/*
 * Serializable feature item with a single isEnabled flag, which defaults to false when the decoded
 * JSON omits it.
 */
package com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.configurationItems

import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.FeatureConfigurationItem
import kotlinx.serialization.Serializable

@Serializable
data class AssessObservationConfiguration(
    val isEnabled: Boolean = false
) : FeatureConfigurationItem()
