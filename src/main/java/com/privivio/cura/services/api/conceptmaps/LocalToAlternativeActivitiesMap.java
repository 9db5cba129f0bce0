/*
 * Supplies "local-activities_alternative-activities" to ConceptMapDefinition via getConceptMapId
 * and exposes it as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class LocalToAlternativeActivitiesMap extends ConceptMapDefinition {
    public static final String MAP_ID = "local-activities_alternative-activities";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
