/*
 * Supplies "practitioner-role_assessment-groups" to ConceptMapDefinition via getConceptMapId and
 * exposes it as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class PractitionerRoleToAssessmentGroupsMap extends ConceptMapDefinition {
    public static final String MAP_ID = "practitioner-role_assessment-groups";
    
    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
