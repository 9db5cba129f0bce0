/*
 * Supplies "observation-codes_standard-codes" to ConceptMapDefinition via getConceptMapId and
 * exposes it as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class ObservationCodesNumericToObservationCodesStandard extends ConceptMapDefinition {
    public static final String MAP_ID = "observation-codes_standard-codes";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
