package com.privivio.cura.client.core.shielding.provider;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.UnshieldedFHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.conceptmaps.ConceptMapDefinition;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;

import java.lang.reflect.InvocationTargetException;

import javax.inject.Inject;

/**
 * Looks up concept maps through the unshielded offline FHIR wrapper, keyed by the URL each
 * definition reports.
 */
public class UnshieldedConceptMapOfflineService {

    public static final String conceptMapPrefix = "http://curafhir.dk/cm/";
    private final UnshieldedFHIRServiceOfflineWrapper fhirServiceUnshieldedOfflineWrapper;

    @Inject
    public UnshieldedConceptMapOfflineService(final UnshieldedFHIRServiceOfflineWrapper fhirServiceUnshieldedOfflineWrapper) {
        this.fhirServiceUnshieldedOfflineWrapper = fhirServiceUnshieldedOfflineWrapper;
    }

    //************************************ ConceptMaps ********************************************

    /**
     * Returns the concept map matching the given definition. The concept map is searched for through the offline
     * FHIR service wrapper using the URL given in the concept map definition.
     *
     * @param definition the concept map to retrieve
     * @return a wrapper for the matching concept map
     * @throws ServiceException if loading the concept map fails
     */
    public CuraConceptMap getConceptMapByDefinition(Class<? extends ConceptMapDefinition> definition) throws ServiceException {
        try {
            // The definition class must have a public no-argument constructor; otherwise
            // reflection fails and the error is rethrown as ServiceException.
            ConceptMapDefinition conceptMapDefinition = definition.getConstructor().newInstance();
            // Exactly one stored concept map must match the URL; IllegalStateException from zero
            // or several matches is caught below and turned into a ServiceException.
            return Iterables.getOnlyElement(fhirServiceUnshieldedOfflineWrapper.searchForType(CuraConceptMap.class, null,
                    CuraConceptMap.URL.matches().value(conceptMapDefinition.getURL())));
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException | IllegalStateException e) {
            // The definition class is included in the message so the failing lookup can be
            // identified.
            throw new ServiceException("Could not load ConceptMap definition: " + definition, e);
        }
    }

}
