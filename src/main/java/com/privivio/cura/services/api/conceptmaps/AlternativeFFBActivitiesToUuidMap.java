/*
 * Concept map id exposed publicly as MAP_ID; getURL appends it to the shared prefix.
 */
package com.privivio.cura.services.api.conceptmaps;

public class AlternativeFFBActivitiesToUuidMap extends ConceptMapDefinition {

    public static final String MAP_ID = "AlternativeFFBActivities-mapping";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
