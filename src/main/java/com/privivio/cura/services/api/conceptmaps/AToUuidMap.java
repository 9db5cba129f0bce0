/*
 * Concept map whose URL is the shared prefix plus A-mapping.
 */
package com.privivio.cura.services.api.conceptmaps;

public class AToUuidMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "A-mapping";
    }
}
