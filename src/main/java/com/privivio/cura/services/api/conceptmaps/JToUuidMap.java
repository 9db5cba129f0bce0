/*
 * Supplies the fixed identifier "J-mapping" to ConceptMapDefinition through getConceptMapId.
 */
package com.privivio.cura.services.api.conceptmaps;

public class JToUuidMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "J-mapping";
    }
}
