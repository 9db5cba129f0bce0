/*
 * Concept map id kept public as MAP_ID; getURL appends it to the shared prefix.
 */
package com.privivio.cura.services.api.conceptmaps;

public class CaseTypeToParagraph extends ConceptMapDefinition {

    public static final String MAP_ID = "case-type_paragraph";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
