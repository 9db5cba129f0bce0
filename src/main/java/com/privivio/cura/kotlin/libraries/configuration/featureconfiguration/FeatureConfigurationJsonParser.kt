/*
 * Turns a JSON configuration string into a FeatureConfiguration. parseFeatureConfiguration walks
 * the "featureconfigurationitems" array and hands each element to
 * createFeatureConfigurationItemFromJson. That method picks the Feature whose key matches the
 * element's type and decodes the element into that Feature's class. Unrecognised types are
 * skipped.
 */
package com.privivio.cura.kotlin.libraries.configuration.featureconfiguration

import com.privivio.cura.kotlin.basictypes.JsonHelper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

class FeatureConfigurationJsonParser {
    /**
     * Lets items carry JSON fields that their target class does not declare, instead of failing
     * the decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    fun parseFeatureConfiguration(jsonConfiguration: String): FeatureConfiguration {
        // With no text at all, every getter of the result falls back to its default item.
        if (jsonConfiguration.isEmpty())
        {
            return FeatureConfiguration(mapOf())
        }

        // The root must be a JSON object. jsonObject throws for arrays or primitives.
        val jsonRoot = json.parseToJsonElement(jsonConfiguration).jsonObject
        // A missing array leaves the map empty, the same as empty input.
        val jsonFeatureConfigurationItems = jsonRoot["featureconfigurationitems"]?.jsonArray

        val featureConfigurationItemMap: MutableMap<String, FeatureConfigurationItem> = mutableMapOf()

        if (jsonFeatureConfigurationItems != null) {
            for (item in jsonFeatureConfigurationItems) {
                val configurationItem = createFeatureConfigurationItemFromJson(item)
                if (configurationItem != null) {
                    val type = configurationItem.type
                    if (type != null) {
                        // If two items share a type, the later one in the array replaces the
                        // earlier.
                        featureConfigurationItemMap[type] = configurationItem
                    } else {
                        throw Exception("Required value for field type of type: ${String::class.simpleName} not found.")
                    }
                }
            }
        }

        return FeatureConfiguration(featureConfigurationItemMap)
    }

    @OptIn(InternalSerializationApi::class)
    private fun createFeatureConfigurationItemFromJson(jsonFeatureConfigurationItem: JsonElement): FeatureConfigurationItem? {
        val type = JsonHelper.getStringValue(jsonFeatureConfigurationItem, "type")

        val feature = FeatureConfiguration.Feature.getFromConfigurationValue(type)

        if (feature != null)
        {
            // The element is turned back into text and decoded with the serializer looked up from
            // the KClass. That lookup needs the InternalSerializationApi opt-in above.
            return json.decodeFromString(feature.featureClass.serializer(), jsonFeatureConfigurationItem.toString())
        }
        else {
            return null
        }
    }
}
