/*
 * Concept map whose URL is the shared prefix plus activities_observations.
 */
package com.privivio.cura.services.api.conceptmaps;

public class ActivitiesToObservationsMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "activities_observations";
    }

}
