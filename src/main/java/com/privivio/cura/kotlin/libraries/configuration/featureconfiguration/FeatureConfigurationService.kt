/*
 * Reads the "FeatureConfiguration" system setting and returns either the whole configuration,
 * parsed by FeatureConfigurationJsonParser, or one item picked by its "type" field. The item
 * lookup walks the JSON tree and decodes the first match with the serializer of the default's
 * runtime class. When the setting is empty or nothing matches, it returns the caller's default.
 * Every call re-reads the setting.
 */
package com.privivio.cura.kotlin.libraries.configuration.featureconfiguration

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.ISystemSettingsService
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.SystemSettingType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

/**
 * Implementation of [IFeatureConfigurationService].
 *
 * This service retrieves feature configuration from the system settings service and parses it into a
 * [FeatureConfiguration] object or a specific [FeatureConfigurationItem] based on a given key.
 */
class FeatureConfigurationService(private val systemSettings : ISystemSettingsService): IFeatureConfigurationService {

    /**
     * ignoreUnknownKeys lets an item object carry fields, such as "type", that the target class
     * does not declare, so decoding does not fail on them.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Throws(PlatformServiceException::class)
    override fun getFeatureConfiguration(): FeatureConfiguration {
        val JSONFeatures = systemSettings.getSettings("FeatureConfiguration", SystemSettingType.SYSTEM)
        return FeatureConfigurationJsonParser().parseFeatureConfiguration(JSONFeatures)
    }

    @OptIn(InternalSerializationApi::class)
    @Throws(PlatformServiceException::class)
    override fun <T : FeatureConfigurationItem> getFeatureConfigurationItem(key: String,defaultConfig: T): T {
        val jsonString = systemSettings.getSettings("FeatureConfiguration", SystemSettingType.SYSTEM)
        // An empty setting skips parsing. Non-empty text that is not a JSON object throws from the
        // calls below.
        if (jsonString.isEmpty()) return defaultConfig

        val rootElement = json.parseToJsonElement(jsonString)
        // A missing key yields null, so the lookup below also gives null and the default is
        // returned.
        val itemsArray = rootElement.jsonObject["featureconfigurationitems"]?.jsonArray

        // The key comparison is case-sensitive, and only the first matching item is used.
        val matchingElement = itemsArray?.firstOrNull {
            it.jsonObject["type"]?.jsonPrimitive?.content == key
        }

        return if (matchingElement != null) {
            @Suppress("UNCHECKED_CAST")
            val serializer = defaultConfig::class.serializer() as DeserializationStrategy<T>
            json.decodeFromString(serializer, matchingElement.toString())
        } else {
            defaultConfig
        }
    }
}
