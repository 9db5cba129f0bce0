/*
 * Names a concept map for ConceptMapDefinition by overriding getConceptMapId to return the fixed
 * MAP_ID.
 */
package com.privivio.cura.services.api.valuesets;

import com.privivio.cura.services.api.conceptmaps.ConceptMapDefinition;

public class MedcomRelationshipTypeMap extends ConceptMapDefinition{
    public final static String MAP_ID = "relation-type_medcom-relationship";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
