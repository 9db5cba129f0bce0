/*
 * Supplies "practitioner-role_medcom-practitioner-roles" to ConceptMapDefinition via
 * getConceptMapId and exposes it as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class PractitionerRoleToMedComPractitionerRoleMap extends ConceptMapDefinition {

    public static final String MAP_ID = "practitioner-role_medcom-practitioner-roles";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
