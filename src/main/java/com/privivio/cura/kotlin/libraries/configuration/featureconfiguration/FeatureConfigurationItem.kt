/*
 * Base of all decoded feature items. Its type field becomes the item's map key.
 */
package com.privivio.cura.kotlin.libraries.configuration.featureconfiguration

import kotlinx.serialization.Serializable

@Serializable
open class FeatureConfigurationItem(var name: String? = null, var type: String? = null, var description: String? = null)
