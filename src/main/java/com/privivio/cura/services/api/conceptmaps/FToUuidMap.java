/*
 * Supplies the fixed identifier "F-mapping" to ConceptMapDefinition through getConceptMapId.
 */
package com.privivio.cura.services.api.conceptmaps;

public class FToUuidMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "F-mapping";
    }
}
