/*
 * Concept map identified by the public MAP_ID, which getURL appends to the shared prefix.
 */
package com.privivio.cura.services.api.conceptmaps;

public class FFBSocialActivitiesToIMKontoplan extends ConceptMapDefinition {

    public static final String MAP_ID = "ffb-social-activities_im-kontoplan";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
