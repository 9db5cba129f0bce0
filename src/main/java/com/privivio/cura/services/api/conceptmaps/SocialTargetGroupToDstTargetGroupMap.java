/*
 * Supplies "social-target-groups_dst-target-groups" to ConceptMapDefinition via getConceptMapId
 * and exposes it as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class SocialTargetGroupToDstTargetGroupMap extends ConceptMapDefinition {

    public static final String MAP_ID = "social-target-groups_dst-target-groups";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
