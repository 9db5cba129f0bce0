package com.privivio.cura.services.api.conceptmaps;

/**
 * Maps case type code to ehealth case places.
 */
public class CaseTypeToTypeOfPlaceMap extends ConceptMapDefinition {

    /**
     * Not final, so any assignment changes the URL for all instances.
     */
    public static String MAP_ID = "case-type_type-of-place";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
