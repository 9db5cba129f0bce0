/*
 * Supplies "single-visit-type_shareable-appointment" to ConceptMapDefinition via getConceptMapId
 * and exposes it as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class SinglevisitTypesToShareableAppointment extends ConceptMapDefinition {
    public static final String MAP_ID = "single-visit-type_shareable-appointment";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
