/*
 * Supplies "vum-social-activity-offer_dst-ffb-activity-offer" to ConceptMapDefinition through
 * getConceptMapId and exposes it as public constant MAP_ID.
 */
package com.privivio.cura.services.api.conceptmaps;

public class VUMSocialActivitiesOfferTypeToDstFFBSocialActivitiesOffer extends ConceptMapDefinition {

    public static final String MAP_ID = "vum-social-activity-offer_dst-ffb-activity-offer";

    @Override
    protected String getConceptMapId() {
        return MAP_ID;
    }
}
