/*
 * Supplies the fixed identifier "workflow-case-types_cura-case-types" to ConceptMapDefinition
 * through getConceptMapId.
 */
package com.privivio.cura.services.api.conceptmaps;

public class WorkflowCaseTypeToCaseTypeMap extends ConceptMapDefinition {
    @Override
    protected String getConceptMapId() {
        return "workflow-case-types_cura-case-types";
    }
}
