/*
 * Supplies "G-mapping" to ConceptMapDefinition, exposing it as public constant MAP_ID too.
 */
package com.privivio.cura.services.api.conceptmaps;

public class GToUuidMap extends ConceptMapDefinition {

    public static final String MAP_ID = "G-mapping";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
