/*
 * Concept map identified by the public MAP_ID, which getURL appends to the shared prefix.
 */
package com.privivio.cura.services.api.conceptmaps;

public class FFBSocialActivitiesToUuidMap extends ConceptMapDefinition {

    public static final String MAP_ID = "FFBSocialActivities-mapping";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
