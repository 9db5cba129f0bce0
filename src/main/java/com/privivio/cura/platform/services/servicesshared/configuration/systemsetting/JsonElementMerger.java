/*
 * Merges two JSON documents given as strings and returns the result as pretty-printed JSON, with
 * values from the second overriding or extending the first. mergeJson walks both trees together.
 * Objects are merged key by key in mergeJsonObject. Arrays are replaced outright, unless an
 * ArrayMerger is registered for the array's name, in which case mergeJsonArray matches their
 * elements by id using extractIds and findElement. The lookup name is the containing field name,
 * the element id for an array nested directly in an array, or "<base>" for the root.
 */
package com.privivio.cura.platform.services.servicesshared.configuration.systemsetting;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.services.api.util.jackson.JacksonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class JsonElementMerger {
	
	private static final JsonNodeFactory NODE_FACTORY = JsonNodeFactory.instance;
	
	public String mergeValues(String base, String toUpdateOrAdd) { 
		// Without array mergers, arrays in toUpdateOrAdd replace the corresponding arrays in base entirely.
		return mergeValues(base, toUpdateOrAdd, Collections.emptyMap());
	}

	public String mergeValues(String base, String toUpdateOrAdd, Map<String, ArrayMerger> arrayMergerMap) {
		// The root is merged under the name "<base>", so a merger for a top-level array must be
		// registered under that key.
		JsonNode jsonNode = mergeJson(JacksonParser.toJsonTree(base), JacksonParser.toJsonTree(toUpdateOrAdd), arrayMergerMap, "<base>");
		return JacksonParser.toPrettyJson(jsonNode);
	}

	private JsonNode mergeJson(JsonNode base, JsonNode toUpdateOrAdd, Map<String, ArrayMerger> arrayMergers, String name) {
		// Simple non-null values just override the base.
		if (toUpdateOrAdd == null) {
			// Null here means the key or element is absent from toUpdateOrAdd, so base is kept as
			// it is.
			return base;
		} else if (base == null || toUpdateOrAdd.isValueNode() && !toUpdateOrAdd.isNull() && base.isValueNode()) {
			// Reached when base lacks the key or element, or when both sides are scalars; a JSON
			// null in base is a value node, so a scalar replaces it.
			return toUpdateOrAdd;
		} else {
			// Merge json structures; mismatching types (including null against a structure) are rejected
			if (toUpdateOrAdd.isObject() && base.isObject()) {
				ObjectNode newNode = NODE_FACTORY.objectNode();
				mergeJsonObject(newNode, base, toUpdateOrAdd, arrayMergers);
				return newNode;
			} else if (toUpdateOrAdd.isArray() && base.isArray()) {
				final ArrayMerger arrayMerger = arrayMergers.get(name);
				if (arrayMerger != null) {
					ArrayNode newNode = NODE_FACTORY.arrayNode();
					mergeJsonArray(newNode, (ArrayNode) base, (ArrayNode) toUpdateOrAdd, arrayMerger, arrayMergers);
					return newNode;
				} else {
					// when there is no array merger, the base array is simply overridden
					return toUpdateOrAdd;
				}
			} else {
				// Also reached when toUpdateOrAdd holds a JSON null against a present base, or
				// when a scalar meets an object or array; name identifies the conflicting field or
				// element id.
				throw new IllegalArgumentException("Cannot merge element with name '" + name + "' since types differ: " + base.getClass() + ", " + toUpdateOrAdd.getClass());
			}
		}
	}

	private void mergeJsonArray(ArrayNode newResultNode, ArrayNode baseArrayNode, ArrayNode toUpdateOrAddArrayNode, ArrayMerger arrayMerger, Map<String, ArrayMerger> arrayMergers) {
		// The set keeps base ids first, in order, then ids found only in the update. For example,
		// base a,b and update b,c give a,b,c with b merged, so elements are never removed.
		LinkedHashSet<String> resultIds = new LinkedHashSet<>();
		resultIds.addAll(extractIds(baseArrayNode, arrayMerger));
		resultIds.addAll(extractIds(toUpdateOrAddArrayNode, arrayMerger));
		for (String resultId : resultIds) {
			// Each lookup rescans the array; either side may come back null, which mergeJson
			// treats as absent.
			final JsonNode toUpdateOrAddNode = findElement(toUpdateOrAddArrayNode, resultId, arrayMerger);
			newResultNode.add(mergeJson(findElement(baseArrayNode, resultId, arrayMerger), toUpdateOrAddNode, arrayMergers, resultId));
		}
	}

	private void mergeJsonObject(JsonNode newJsonObject, JsonNode baseJsonObject, JsonNode toAddJsonObject, Map<String, ArrayMerger> arrayMergers) {
		// Keys present on both sides are listed twice; the repeat merge gives the same value and
		// set keeps its position, so base key order comes first, then keys only in
		// toAddJsonObject.
		List<String> fieldNames = new ArrayList<>();
		baseJsonObject.properties().forEach(entry -> fieldNames.add(entry.getKey()));
		toAddJsonObject.properties().forEach(entry -> fieldNames.add(entry.getKey()));

		for (String fieldName : fieldNames) {
			final JsonNode toAddNode = toAddJsonObject.get(fieldName);
			JsonNode mergedNode = mergeJson(baseJsonObject.get(fieldName), toAddNode, arrayMergers, fieldName);
			((ObjectNode)newJsonObject).set(fieldName, mergedNode);
		}
	}

	private List<String> extractIds(ArrayNode objectNodes, ArrayMerger orgArrayMerger) {
		List<String> ids = new ArrayList<>();
		for (JsonNode jsonNode : objectNodes) {
			String id = orgArrayMerger.getArrayElementId(jsonNode);
			if (id == null) {
				throw new IllegalStateException("No array element id for element " + jsonNode);
			}
			if (ids.contains(id)) {
				throw new IllegalStateException("Array element id already exists: '" + id + "'");
			}
			ids.add(id);
		}
		return ids;
	}

	private JsonNode findElement(ArrayNode arrayNode, String id, ArrayMerger arrayMerger) {
		for (JsonNode jsonNode : arrayNode) {
			String elementId = arrayMerger.getArrayElementId(jsonNode);
			if (elementId == null) {
				throw new IllegalStateException("No array element id for element " + jsonNode);
			}
			if (elementId.equals(id)) {
				return jsonNode;
			}
		}
		return null;
	}
}
