/*
 * Concept map id, public as MAP_ID, which the inherited getURL appends to the shared prefix.
 */
package com.privivio.cura.services.api.conceptmaps;

public class AlternativePhysicalActivitiesToUuidMap extends ConceptMapDefinition {

    public static final String MAP_ID = "AlternativePhysicalActivities-mapping";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
