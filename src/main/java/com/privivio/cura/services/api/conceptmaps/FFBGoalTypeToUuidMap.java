/*
 * Concept map id kept public as MAP_ID; getURL appends it to the shared prefix.
 */
package com.privivio.cura.services.api.conceptmaps;

public class FFBGoalTypeToUuidMap extends ConceptMapDefinition {

    public static final String MAP_ID = "FFBGoalType-mapping";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
