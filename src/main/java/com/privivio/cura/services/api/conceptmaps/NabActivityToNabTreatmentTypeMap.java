/*
 * Supplies the fixed identifier "nab-activity_nab-treatment-type" to ConceptMapDefinition through
 * getConceptMapId.
 */
package com.privivio.cura.services.api.conceptmaps;

public class NabActivityToNabTreatmentTypeMap extends ConceptMapDefinition {
    @Override
    protected String getConceptMapId() {
        return "nab-activity_nab-treatment-type";
    }
}
