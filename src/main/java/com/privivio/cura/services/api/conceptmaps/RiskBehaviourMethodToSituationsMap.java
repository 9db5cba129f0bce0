/*
 * Supplies "risk-behaviour-method_situations" to ConceptMapDefinition via getConceptMapId, also
 * exposed as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class RiskBehaviourMethodToSituationsMap extends ConceptMapDefinition {

    public static final String MAP_ID = "risk-behaviour-method_situations";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
