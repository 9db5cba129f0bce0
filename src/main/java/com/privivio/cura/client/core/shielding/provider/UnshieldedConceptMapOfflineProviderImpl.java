/*
 * Serves FHIR concept maps to shared shielding code through UnshieldedConceptMapOfflineService.
 * That service instantiates the definition class, searches offline data by the definition's URL
 * and expects exactly one match.
 */
package com.privivio.cura.client.core.shielding.provider;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.conceptmaps.ConceptMapDefinition;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR;
import com.privivio.cura.services.shared.shielding.providers.ConceptMapProvider;

import javax.inject.Inject;

public class UnshieldedConceptMapOfflineProviderImpl implements ConceptMapProvider {

    private final UnshieldedConceptMapOfflineService conceptMapUnshieldedService;

    @Inject
    public UnshieldedConceptMapOfflineProviderImpl(UnshieldedConceptMapOfflineService conceptMapUnshieldedService)  {
        this.conceptMapUnshieldedService = conceptMapUnshieldedService;
    }


    @Override
    public CuraConceptMapFHIR getConceptMapByDefinition(Class<? extends ConceptMapDefinition> conceptMapDefinition) throws ServiceException {
        // getFhirResource turns the CuraConceptMap wrapper returned by the service into the raw
        // FHIR resource this interface promises.
        return this.conceptMapUnshieldedService.getConceptMapByDefinition(conceptMapDefinition).getFhirResource();
    }

}
