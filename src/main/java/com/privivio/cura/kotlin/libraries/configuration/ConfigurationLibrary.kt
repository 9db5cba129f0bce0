/*
 * Builds the configuration services from one module context provider and exposes them only through
 * their interfaces. The feature configuration service is built on top of the system settings
 * service, so both accessors return the same two instances for the life of this object.
 */
package com.privivio.cura.kotlin.libraries.configuration

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.FeatureConfigurationService
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.ISystemSettingsService
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.SystemSettingsService

class ConfigurationLibrary(moduleContextProvider: ModuleContextProvider) {
    private val systemSettingsService: SystemSettingsService = SystemSettingsService(moduleContextProvider)
    /**
     * This initializer reads the settings service declared above, so this declaration has to stay
     * after it.
     */
    private val featureConfigurationService: FeatureConfigurationService = FeatureConfigurationService(systemSettingsService)

    fun getSystemSettingsService(): ISystemSettingsService {
        return systemSettingsService
    }

    fun getFeatureConfigurationService(): IFeatureConfigurationService {
        return featureConfigurationService
    }
}
