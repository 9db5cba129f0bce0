/*
 * Concept map whose URL is the shared prefix plus D-mapping.
 */
package com.privivio.cura.services.api.conceptmaps;

public class DToUuidMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "D-mapping";
    }
}
