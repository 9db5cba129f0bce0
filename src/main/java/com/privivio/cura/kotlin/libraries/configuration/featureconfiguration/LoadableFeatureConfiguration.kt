package com.privivio.cura.kotlin.libraries.configuration.featureconfiguration

import kotlin.reflect.KClass

/**
 * Interface for feature configurations that can be loaded dynamically based on a specific key.
 *
 * To use a feature configuration in your app, you need to:
 * 1. Create a class that extends the FeatureConfigurationItem base class as the actual data model
 * 2. Create a class that implements this LoadableFeatureConfiguration interface
 * 3. In your base app, register this feature in your list of configurations
 * 4. In your Ion settings, define the "FeatureConfigurationItems" data model
 * 5. In your Ion settings, add your configuration key/structure to the data model
 * 6. In your app, use the function getFeatureConfigurationItem to get your configured items
 * 7. Use your data model in your app!
 *
 */
interface LoadableFeatureConfiguration {
    /**
     * Matched against the "type" field of each configured item.
     */
    val featureKey: String
    /**
     * Must be a serializable class, since items are decoded through its generated serializer.
     */
    val featureClass: KClass<out FeatureConfigurationItem>
}
