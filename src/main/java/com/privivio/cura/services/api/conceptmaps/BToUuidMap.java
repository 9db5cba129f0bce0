/*
 * Concept map id kept public as MAP_ID; getURL appends it to the prefix.
 */
package com.privivio.cura.services.api.conceptmaps;

public class BToUuidMap extends ConceptMapDefinition {

    public static final String MAP_ID = "B-mapping";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
