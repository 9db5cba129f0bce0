/*
 * Supplies "practitioner-role_security-roles" to ConceptMapDefinition via getConceptMapId, also
 * exposed as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class PractitionerRoleToSecurityRolesMap extends ConceptMapDefinition {
    public static final String MAP_ID = "practitioner-role_security-roles";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
