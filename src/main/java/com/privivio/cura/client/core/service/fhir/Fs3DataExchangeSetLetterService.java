/*
 * Reads outgoing FS3 data exchange set letter requests. findByCitizen searches requests by
 * subject, asks for their recipient and sender in the same search, and wraps each result in a
 * request model in search order. getFs3DataExchangeSetLetterRequestPayload reads a single request
 * by id and returns its payload content as a string.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.fs3dataexchangesetletter.OutgoingFs3DataExchangeSetLetterRequestModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSetLetterRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class Fs3DataExchangeSetLetterService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final TaskService taskService;

    @Inject
    public Fs3DataExchangeSetLetterService(
            FhirServiceWrapper fhirServiceWrapper,
            TaskService taskService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.taskService = taskService;
    }

    /**
     * The recipient and sender includes come back with the requests in one search instead of
     * separate reads.
     */
    public List<OutgoingFs3DataExchangeSetLetterRequestModel> findByCitizen(IdDt citizenIdentifier) throws ServiceException {
        List<MedcomFs3DataExchangeSetLetterRequest> resources = fhirServiceWrapper.searchForType(
                MedcomFs3DataExchangeSetLetterRequest.class,
                Arrays.asList(new Include[]{
                        MedcomFs3DataExchangeSetLetterRequest.INCLUDE_RECIPIENT,
                        MedcomFs3DataExchangeSetLetterRequest.INCLUDE_SENDER}),
                MedcomFs3DataExchangeSetLetterRequest.SUBJECT.hasId(citizenIdentifier));
        // Sized to the result count; an empty search gives an empty list.
        List<OutgoingFs3DataExchangeSetLetterRequestModel> citizenComunicationGlobalInfos = new ArrayList<>(resources.size());
        for (MedcomFs3DataExchangeSetLetterRequest request : resources) {
            OutgoingFs3DataExchangeSetLetterRequestModel communicationInfo = new OutgoingFs3DataExchangeSetLetterRequestModel(request);
            citizenComunicationGlobalInfos.add(communicationInfo);
        }
        return citizenComunicationGlobalInfos;
    }

    /**
     * Reads the request by its id and returns the payload's content string.
     */
    public String getFs3DataExchangeSetLetterRequestPayload(IdDt id) throws ServiceException {
        MedcomFs3DataExchangeSetLetterRequest fs3DataExchangeSetLetterRequest =
                fhirServiceWrapper.readWithId(MedcomFs3DataExchangeSetLetterRequest.class, id);
        return fs3DataExchangeSetLetterRequest.getPayload().getContent();
    }

}
