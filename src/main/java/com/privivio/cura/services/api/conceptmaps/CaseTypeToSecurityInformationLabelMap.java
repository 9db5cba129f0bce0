/*
 * Concept map identified by the public MAP_ID, which getURL appends to the shared prefix.
 */
package com.privivio.cura.services.api.conceptmaps;

public class CaseTypeToSecurityInformationLabelMap extends ConceptMapDefinition{
    public static final String MAP_ID = "case-types_information-labels";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
