/*
 * Concept map whose URL is the shared prefix plus C-mapping.
 */
package com.privivio.cura.services.api.conceptmaps;

public class CToUuidMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "C-mapping";
    }

}
