/*
 * Supplies "group-session-activities_im-kontoplan" to ConceptMapDefinition via getConceptMapId and
 * exposes it as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class GroupSessionActivitiesToIMKontoplan extends ConceptMapDefinition {
    public static final String MAP_ID = "group-session-activities_im-kontoplan";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
