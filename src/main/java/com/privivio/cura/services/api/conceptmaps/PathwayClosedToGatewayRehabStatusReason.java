/*
 * Supplies "pathway-closed-to-gateway-rehab" to ConceptMapDefinition via getConceptMapId and
 * exposes it as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class PathwayClosedToGatewayRehabStatusReason extends ConceptMapDefinition {

    public static final String MAP_ID = "pathway-closed-to-gateway-rehab";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
