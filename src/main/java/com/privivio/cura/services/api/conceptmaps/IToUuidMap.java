/*
 * Supplies the fixed identifier "I-mapping" to ConceptMapDefinition through getConceptMapId.
 */
package com.privivio.cura.services.api.conceptmaps;

public class IToUuidMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "I-mapping";
    }
}
