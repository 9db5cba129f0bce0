/*
 * Supplies the fixed identifier "singlevisit-types_information-labels" to ConceptMapDefinition
 * through getConceptMapId, with no public constant.
 */
package com.privivio.cura.services.api.conceptmaps;

public class SingleVisitTypeToSecurityInformationLabelMap extends ConceptMapDefinition {
    @Override
    protected String getConceptMapId() {
        return "singlevisit-types_information-labels";
    }
}
