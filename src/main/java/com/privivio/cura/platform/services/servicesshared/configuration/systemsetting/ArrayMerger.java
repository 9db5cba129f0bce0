package com.privivio.cura.platform.services.servicesshared.configuration.systemsetting;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Implementations must return a non-null id that is unique within each array, or merging throws
 * IllegalStateException.
 */
public interface ArrayMerger {
	// Identifies an element of an array.
	
	// The interface is used, so custom classes can be added, with overridden getArrayElementId implemented to return the correct string. 
	// Returns the id for a given jsonElement. 
	// If elements of the array have the same ids, then they are matched and merged.
	String getArrayElementId(JsonNode jsonElement);
}
