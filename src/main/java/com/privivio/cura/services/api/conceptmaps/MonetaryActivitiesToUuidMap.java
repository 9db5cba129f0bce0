/*
 * Supplies "MonetaryActivities-mapping" to ConceptMapDefinition via getConceptMapId, also exposed
 * as public constant MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class MonetaryActivitiesToUuidMap extends ConceptMapDefinition {

    public static final String MAP_ID = "MonetaryActivities-mapping";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
