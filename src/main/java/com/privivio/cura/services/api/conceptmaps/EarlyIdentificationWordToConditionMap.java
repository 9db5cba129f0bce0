/*
 * Concept map whose URL is the shared prefix plus its fixed id string.
 */
package com.privivio.cura.services.api.conceptmaps;

public class EarlyIdentificationWordToConditionMap extends ConceptMapDefinition {
    @Override
    protected String getConceptMapId() {
        return "early-identification-word_fsiii-condition";
    }
}
