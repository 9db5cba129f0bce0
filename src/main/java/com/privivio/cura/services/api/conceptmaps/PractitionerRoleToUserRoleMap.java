/*
 * Supplies the fixed identifier "practitioner-role_user-role" to ConceptMapDefinition through
 * getConceptMapId.
 */
package com.privivio.cura.services.api.conceptmaps;

public class PractitionerRoleToUserRoleMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "practitioner-role_user-role";
    }
}
