/*
 * Concept map whose URL is the shared prefix plus FSIIIGoalType-mapping.
 */
package com.privivio.cura.services.api.conceptmaps;

public class FSIIIGoalTypeToUuidMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "FSIIIGoalType-mapping";
    }

}
