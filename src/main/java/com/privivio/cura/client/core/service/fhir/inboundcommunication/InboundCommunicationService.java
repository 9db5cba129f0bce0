/*
 * Reads digital-post inbound communications through the FHIR service wrapper. It can fetch one by
 * id and convert it to a DTO, or fetch all those that answer a set of communication requests,
 * grouped by request.
 */
package com.privivio.cura.client.core.service.fhir.inboundcommunication;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.inboundCommunication.InboundCommunicationDTO;
import com.privivio.cura.client.core.domain.inboundCommunication.InboundCommunicationDTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostInboundCommunication;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class InboundCommunicationService {
	
	private final FhirServiceWrapper fhirServiceWrapper;

	@Inject
	public InboundCommunicationService(FhirServiceWrapper fhirServiceWrapper) {
		this.fhirServiceWrapper = fhirServiceWrapper;
	}
	
	/**
	 * The id is handed to the wrapper in its IdDt form, and every read passes true to the DTO
	 * mapper.
	 */
	public InboundCommunicationDTO read(FHIRId inboundCommunicatonID) throws ServiceException {
		var digitalPostInboundCommunication = fhirServiceWrapper.readWithId(DigitalPostInboundCommunication.class, inboundCommunicatonID.getIdDt());
		return InboundCommunicationDTOMapper.toDTO(digitalPostInboundCommunication, true);
	}


	/**
	 * One search matches any communication whose original request has one of the given ids.
	 * Results are keyed by the id part of that original request, so one key can hold several
	 * communications. A request with no matching communication gets no key.
	 */
	public MultiMap<String, DigitalPostInboundCommunication> getRelatedDigitalPostInboundCommunication(List<String> relatedRequestcommunicationRequestIds) throws ServiceException {
		List<DigitalPostInboundCommunication> relatedInboundCommunications = fhirServiceWrapper.searchForType(DigitalPostInboundCommunication.class, Collections.singletonList(DigitalPostInboundCommunication.ORIGINALREQUEST.hasAnyOfIds(relatedRequestcommunicationRequestIds)));

		MultiMap<String, DigitalPostInboundCommunication> relatedInboundCommunicationsByIdPart = new HashMultiMap<>();
		relatedInboundCommunications.forEach(c -> relatedInboundCommunicationsByIdPart.put(c.getOriginalRequest().getId().getIdPart(), c));

		return relatedInboundCommunicationsByIdPart;
	}	
		
}
