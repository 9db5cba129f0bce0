/*
 * Contract for reading feature configuration: the whole parsed configuration, or a single typed
 * item looked up by key with a caller-supplied default.
 */
package com.privivio.cura.kotlin.libraries.configuration.featureconfiguration

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

interface IFeatureConfigurationService {

    @Throws(PlatformServiceException::class)
    fun getFeatureConfiguration(): FeatureConfiguration

    @Throws(PlatformServiceException::class)
    fun <T: FeatureConfigurationItem> getFeatureConfigurationItem(key:String, defaultConfig: T): T
}
