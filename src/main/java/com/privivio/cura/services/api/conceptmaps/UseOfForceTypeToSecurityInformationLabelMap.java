/*
 * Supplies the fixed identifier "use-of-force-types_information-labels" to ConceptMapDefinition
 * through getConceptMapId, with no public constant.
 */
package com.privivio.cura.services.api.conceptmaps;

public class UseOfForceTypeToSecurityInformationLabelMap extends ConceptMapDefinition {
    @Override
    protected String getConceptMapId() {
        return "use-of-force-types_information-labels";
    }
}
