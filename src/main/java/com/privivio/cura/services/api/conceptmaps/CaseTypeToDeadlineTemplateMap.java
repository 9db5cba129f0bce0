package com.privivio.cura.services.api.conceptmaps;

/**
 * Maps from the axon case type code to a template code, describing how many periods and what type of period to add
 * as deadline
 */
public class CaseTypeToDeadlineTemplateMap extends ConceptMapDefinition {
    /**
     * Not final: reassigning it changes getURL for every instance at once.
     */
    public static String MAP_ID = "case-type_deadline-template";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
