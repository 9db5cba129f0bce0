/*
 * Supplies "social-activity-code_social-dst-procedure-code" to ConceptMapDefinition via
 * getConceptMapId and exposes it as public MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class SocialActivityCodeToSocialDstProcedureCodeMap extends ConceptMapDefinition {

    public static final String MAP_ID = "social-activity-code_social-dst-procedure-code";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
