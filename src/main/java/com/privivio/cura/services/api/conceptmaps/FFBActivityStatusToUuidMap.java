/*
 * Concept map whose URL is the shared prefix plus FFBActivityStatus-mapping.
 */
package com.privivio.cura.services.api.conceptmaps;

/**
 * Activity status is UUIDS
 */
public class FFBActivityStatusToUuidMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "FFBActivityStatus-mapping";
    }
}
