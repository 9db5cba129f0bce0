/*
 * Supplies "triage-fsiii-condition_triage-action" to ConceptMapDefinition via getConceptMapId and
 * exposes it as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class TriageFSIIIConditionToTriageAction extends ConceptMapDefinition {

    public static final String MAP_ID = "triage-fsiii-condition_triage-action";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
