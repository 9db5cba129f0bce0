/*
 * Supplies "H-mapping" to ConceptMapDefinition, exposing it as public constant MAP_ID too.
 */
package com.privivio.cura.services.api.conceptmaps;

public class HToUuidMap extends ConceptMapDefinition {

    public static final String MAP_ID = "H-mapping";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
