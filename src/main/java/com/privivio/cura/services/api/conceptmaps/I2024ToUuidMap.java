/*
 * Supplies "I-2024-mapping" to ConceptMapDefinition, also exposed as public constant MAP_ID for
 * callers.
 */
package com.privivio.cura.services.api.conceptmaps;

public class I2024ToUuidMap extends ConceptMapDefinition {

    public static final String MAP_ID = "I-2024-mapping";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
