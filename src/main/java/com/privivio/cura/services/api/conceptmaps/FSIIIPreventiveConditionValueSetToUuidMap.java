/*
 * Concept map whose URL is the shared prefix plus FSIIIPreventiveCondition-mapping.
 */
package com.privivio.cura.services.api.conceptmaps;

public class FSIIIPreventiveConditionValueSetToUuidMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "FSIIIPreventiveCondition-mapping";
    }
}
