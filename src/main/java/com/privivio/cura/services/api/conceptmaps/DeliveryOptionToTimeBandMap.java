/*
 * Concept map whose URL is the shared prefix plus its fixed id.
 */
package com.privivio.cura.services.api.conceptmaps;

public class DeliveryOptionToTimeBandMap  extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "delivery-option_timeband";
    }
}
