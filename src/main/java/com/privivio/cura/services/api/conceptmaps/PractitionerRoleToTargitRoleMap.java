/*
 * Supplies "practitioner-role_targit-role" to ConceptMapDefinition, kept in a private static field
 * read by getConceptMapId.
 */
package com.privivio.cura.services.api.conceptmaps;

public class PractitionerRoleToTargitRoleMap extends ConceptMapDefinition {

    private static String MAP_HANDLE = "practitioner-role_targit-role";


    @Override
    protected String getConceptMapId() {
        return MAP_HANDLE;
    }
}
