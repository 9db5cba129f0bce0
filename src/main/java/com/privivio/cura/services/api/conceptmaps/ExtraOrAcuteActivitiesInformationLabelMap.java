/*
 * Concept map whose URL is the shared prefix plus its fixed id string.
 */
package com.privivio.cura.services.api.conceptmaps;

public class ExtraOrAcuteActivitiesInformationLabelMap extends ConceptMapDefinition {

    @Override
    protected String getConceptMapId() {
        return "extra-or-acute-activities-information-labels";
    }
}
