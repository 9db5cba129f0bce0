/*
 * Supplies "other-activities_im-kontoplan" to ConceptMapDefinition via getConceptMapId, also
 * exposed as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class OtherActivitiesToIMKontoplan extends ConceptMapDefinition {

    public static final String MAP_ID = "other-activities_im-kontoplan";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
