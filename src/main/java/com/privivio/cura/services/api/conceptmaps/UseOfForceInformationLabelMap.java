/*
 * Supplies the fixed identifier "use-of-force-information-labels" to ConceptMapDefinition; the
 * class is marked deprecated.
 */
package com.privivio.cura.services.api.conceptmaps;

@Deprecated
public class UseOfForceInformationLabelMap extends ConceptMapDefinition {
    @Override
    protected String getConceptMapId() {
        return "use-of-force-information-labels";
    }
}
