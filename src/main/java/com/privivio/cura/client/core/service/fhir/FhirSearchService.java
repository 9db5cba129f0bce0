package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.List;

/**
 * Searches the server for resources of a given wrapper type.
 */
public interface FhirSearchService {


    /** Calls the api with the include paths provided - fill List<Include> include with the desired include paths
     *
     * @param type - Type of object we are looking for ex CuraMedicationOrder.class
     * @param include - What resources to include
     * @param criterion - The search criteria
     * @param <W> - FhirWrapper
     * @return - A list of the resources that was found on the server
     * @throws ServiceException -
     */
    <W extends FhirWrapper> List<W> searchForType(Class<W> type, List<Include> include, ICriterion<? extends IParam>... criterion) throws ServiceException;

}
