/*
 * Supplies "targit-role_targit-db-cube" to ConceptMapDefinition, kept in a private static field
 * read by getConceptMapId.
 */
package com.privivio.cura.services.api.conceptmaps;

public class TargitRoleToTargitDBCubeMap extends ConceptMapDefinition {

    private static String MAP_HANDLE = "targit-role_targit-db-cube";


    @Override
    protected String getConceptMapId() {
        return MAP_HANDLE;
    }
}
