package com.privivio.cura.services.shared.configuration.systemsetting;

import com.fasterxml.jackson.databind.JsonNode;
import com.privivio.cura.platform.services.servicesshared.configuration.systemsetting.ArrayMerger;
import com.privivio.cura.platform.services.servicesshared.configuration.systemsetting.JsonElementMerger;

import java.util.HashMap;
import java.util.Map;

public class CuraSystemSettingValueMerger {

    private final JsonElementMerger jsonElementMerger = new JsonElementMerger();

    /**
     * Cura specific array merger
     *
     * @param base            settings on base system
     * @param toUpdateOrAdd   settings to update or add in base
     * @return merged settings as a JSON String
     */
    public String mergeValues(String base, String toUpdateOrAdd) {
        return jsonElementMerger.mergeValues(base, toUpdateOrAdd, createArrayMergerMap());
    }

    /**
     * A new map is built on every merge call. Only the "featureconfigurationitems" array gets
     * element-wise merging; other arrays follow JsonElementMerger's default handling.
     */
    private Map<String, ArrayMerger> createArrayMergerMap() {
        Map<String, ArrayMerger> arrayMerger = new HashMap<>();
        arrayMerger.put("featureconfigurationitems", new ArrayMerger() {
            // Array elements are matched by their "type" text, so two items with the same type
            // count as the same element. An element without "type" makes get return null and
            // throws.
            @Override public String getArrayElementId(JsonNode element) {
                return element.get("type").asText();
            }
        });
        return arrayMerger;
    }
}
