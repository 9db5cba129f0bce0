/*
 * Concept map identified by the public MAP_ID, which getURL appends to the shared prefix.
 */
package com.privivio.cura.services.api.conceptmaps;

public class FSIIIPreventiveActivitiesToUuidMap extends ConceptMapDefinition {

    public static final String MAP_ID = "FSIIIPreventiveActivities-mapping";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
