/*
 * Looks up a Cura concept map by the class of its definition; any lookup failure may surface as a
 * checked Exception.
 */
package com.privivio.cura.services.shared.shielding.providers;

import com.privivio.cura.services.api.conceptmaps.ConceptMapDefinition;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR;

public interface ConceptMapProvider {
    CuraConceptMapFHIR getConceptMapByDefinition(Class<? extends ConceptMapDefinition> conceptMapDefinition) throws Exception;
}
