/*
 * Supplies "paragraph_shareable-appointment" to ConceptMapDefinition via getConceptMapId, also
 * exposed as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class ParagraphToShareableAppointment extends ConceptMapDefinition {
    public static final String MAP_ID = "paragraph_shareable-appointment";
    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
