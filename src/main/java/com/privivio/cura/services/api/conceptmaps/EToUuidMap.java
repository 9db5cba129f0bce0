/*
 * Concept map whose URL is the shared prefix plus E-mapping.
 */
package com.privivio.cura.services.api.conceptmaps;

public class EToUuidMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "E-mapping";
    }
}
