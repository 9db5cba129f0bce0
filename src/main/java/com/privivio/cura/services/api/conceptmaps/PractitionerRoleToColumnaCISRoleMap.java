/*
 * Supplies "practitioner-role_columna-cis-role" to ConceptMapDefinition via getConceptMapId and
 * exposes it as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class PractitionerRoleToColumnaCISRoleMap extends ConceptMapDefinition {

    public static final String MAP_ID = "practitioner-role_columna-cis-role";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
