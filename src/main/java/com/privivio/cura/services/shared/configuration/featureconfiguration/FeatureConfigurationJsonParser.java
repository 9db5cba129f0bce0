/*
 * Turns a JSON configuration string into a FeatureConfiguration keyed by each item's type. Each
 * element of the featureconfigurationitems array is matched to a Feature by its type text and
 * bound to that feature's class. Elements whose type lookup yields null are dropped.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import com.fasterxml.jackson.databind.JsonNode;
import com.privivio.cura.services.api.util.jackson.JacksonParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FeatureConfigurationJsonParser {

    public FeatureConfiguration parseFeatureConfiguration(String jsonConfiguration) {
        // A null input yields a configuration with no items rather than failing.
        if (jsonConfiguration == null) {
            return new FeatureConfiguration(Collections.emptyMap());
        }

        JsonNode node = JacksonParser.toJsonTree(jsonConfiguration);

        Map<String, FeatureConfigurationItem> map = new HashMap<>();
        for (JsonNode itemNode : node.get("featureconfigurationitems")) {
            FeatureConfigurationItem item = createFeatureConfigurationItemFromJson(itemNode);
            if (item != null) {
                // Keys come from the bound item's getType, so when two elements share a type the
                // later one replaces the earlier.
                map.put(item.getType(), item);
            }
        }

        return new FeatureConfiguration(map);
    }

    private FeatureConfigurationItem createFeatureConfigurationItemFromJson(JsonNode jsonFeatureConfigurationItem) {
        // The type text selects the target class; a null lookup result makes this method return
        // null, which the loop above skips.
        FeatureConfiguration.Feature fromConfigurationValue = FeatureConfiguration.Feature.getFromConfigurationValue(jsonFeatureConfigurationItem.get("type").asText());

        if (fromConfigurationValue != null) {
            return JacksonParser.fromJson(jsonFeatureConfigurationItem, fromConfigurationValue.getFeatureClass());
        }
        return null;
    }
}
