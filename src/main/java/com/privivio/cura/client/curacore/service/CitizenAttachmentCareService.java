/*
 * Gathers the attachments linked to one case by reading the case and its request online, then
 * searching for letters, DT letters, generic communication requests and dynamic observations tied
 * to that case. The single public method runs in a fixed order: the case read comes first, because
 * its id, request reference and decision lookup feed every later search. The case id, decision id
 * and request order ids form the context ids that select letters, while request order ids alone
 * select generic communication requests. Turning letters, generic requests and observations into
 * DTOs is left to inherited helpers, which get the date range and, for letters, a set of payload
 * URLs.
 */
package com.privivio.cura.client.curacore.service;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.citizenattachment.CitizenAttachmentDTO;
import com.privivio.cura.client.core.domain.request.RequestDecisionDTO;
import com.privivio.cura.client.core.domain.request.RequestDecisionService;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenAttachmentService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.services.api.citizenattachment.CitizenAttachmentKind;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraDTLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Adds case-level aggregation on top of the inherited attachment mapping helpers; it keeps its own
 * reference to the online wrapper besides handing it to the superclass, because the aggregation
 * method issues its own reads and searches.
 */
public class CitizenAttachmentCareService extends CitizenAttachmentService {

    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    /**
     * Used only to find the decision for the case, whose id becomes one more letter context id.
     */
    private final RequestDecisionService requestDecisionService;
    /**
     * Supplies the dynamic observations whose context is the case or its request.
     */
    private final DynamicObservationService dynamicObservationService;

    @Inject
    public CitizenAttachmentCareService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                        FHIRServiceResourceWrapper fhirServiceResourceWrapper,
                                        RequestDecisionService requestDecisionService,
                                        DynamicObservationService dynamicObservationService,
                                        FeatureConfigurationService featureConfigurationService,
                                        BinaryResourceService binaryResourceService,
                                        UserAuthorizer userAuthorizer) {
        // Five of the seven dependencies go to the superclass, which owns the mapping helpers
        // called at the end of the search method.
        super(fhirServiceOnlineWrapper,
                fhirServiceResourceWrapper,
                featureConfigurationService,
                binaryResourceService,
                userAuthorizer
        );
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.requestDecisionService = requestDecisionService;
        this.dynamicObservationService = dynamicObservationService;
    }


    /**
     * Gets all the attachments attached to the supplied CuraCase.
     * This includes attachments from the case, the request, letters, generic communication requests
     * and dynamic observations.
     *
     * @param createDateRangeFrom the start of the date range.
     * @param createDateRangeTo the end of the date range.
     * @param caseId the id of the case the attachments belong to.
     * @return the list of citizen attachments.
     */
    public List<CitizenAttachmentDTO> searchAttachmentsForCase(Date createDateRangeFrom, Date createDateRangeTo, String caseId) throws ServiceException {

        // The id string is wrapped as a FHIR id and read online; the request is then read through
        // the case's reference, which is used without a null check.
        CuraCase aCase = fhirServiceOnlineWrapper.readWithId(CuraCase.class, new IdDt(caseId));
        Reference<CuraRequest> requestReference = aCase.getRequest();
        CuraRequest request = fhirServiceOnlineWrapper.readWithId(CuraRequest.class, requestReference.getId());

        List<CitizenAttachmentDTO> result = new ArrayList<>();
        // Case and request attachments are added first, straight from the resources, without going
        // through the date range.
        result.addAll(CitizenAttachmentDTO.mapDTOs(aCase.getAttachments(), CitizenAttachmentKind.CASE, aCase.getId(), null));
        result.addAll(CitizenAttachmentDTO.mapDTOs(request.getAttachments(), CitizenAttachmentKind.REQUEST, request.getId(), null));


        // Copied into an ArrayList because List.of is immutable and ids are appended below; for
        // example case "123", decision "45" and orders "7" and "8" give ["123", "45", "7", "8"].
        List<String> contextIds = new ArrayList<>(List.of(caseId));

        //Requesting decision for the case if exist appends contextId
        RequestDecisionDTO requestDecisionForCase = requestDecisionService.getRequestDecisionForCase(aCase.getId());
        // A case without a decision simply adds no context id here.
        if (requestDecisionForCase != null) {
            contextIds.add(requestDecisionForCase.id.getIdPart());
        }

        // Request order id parts go into the context ids and are also kept as their own list for
        // the generic communication request search.
        List<CuraRequestOrder> requestOrdersForCase = fhirServiceOnlineWrapper.searchForType(CuraRequestOrder.class, Collections.emptyList(), CuraRequestOrder.CASE.hasAnyOfIds(Collections.singletonList(caseId)));
        List<String> requestOrders = requestOrdersForCase.stream().map(p -> p.getId().getIdPart()).collect(Collectors.toList());
        contextIds.addAll(requestOrders);

        // Only the range start is part of this query, compared at second precision; the end date
        // is passed on to the mapping helper below.
        List<CuraLetterCommunicationRequest> letterForCase = fhirServiceOnlineWrapper.searchForType(CuraLetterCommunicationRequest.class,
                Collections.singletonList(CuraLetterCommunicationRequest.INCLUDE_LETTERTEMPLATE),
                CuraLetterCommunicationRequest.LETTERCONTEXT.hasAnyOfIds(contextIds),
                CuraLetterCommunicationRequest.REQUESTEDON.afterOrEquals().second(createDateRangeFrom));

        List<CuraDTLetterCommunicationRequest> dtLetterForCase = fhirServiceOnlineWrapper.searchForType(CuraDTLetterCommunicationRequest.class,
                Collections.emptyList(),
                CuraDTLetterCommunicationRequest.LETTERCONTEXT.hasAnyOfIds(contextIds),
                CuraDTLetterCommunicationRequest.REQUESTEDON.afterOrEquals().second(createDateRangeFrom));

        List<GenericCommunicationRequest> letterForOrders = fhirServiceOnlineWrapper.searchForType(GenericCommunicationRequest.class,
                Collections.emptyList(),
                GenericCommunicationRequest.REASONREFERENCE.hasAnyOfIds(requestOrders),
                GenericCommunicationRequest.REQUESTEDON.afterOrEquals().second(createDateRangeFrom));

        // Collects the content URLs of non-empty letter payloads into a set, so a URL used by
        // several letters is stored once; the same set goes to both letter mapping helpers.
        Set<String> acknowledgedAttachmentIds = new HashSet<>();
        letterForCase.stream()
                .flatMap(req -> req.getPayloads().stream())
                .filter(payload -> !payload.isEmpty())
                .map(payload -> payload.getContent().getUrl())
                .filter(Objects::nonNull)
                .forEach(acknowledgedAttachmentIds::add);

        // A DT letter carries one payload rather than a list, so each letter is checked for an
        // empty payload before its URL is read, and null URLs are dropped.
        dtLetterForCase.stream()
                .filter(payload -> !payload.getPayload().isEmpty())
                .map(payload -> payload.getPayload().getContent().getUrl())
                .filter(Objects::nonNull)
                .forEach(acknowledgedAttachmentIds::add);

        // Results are appended in source order: case, request, letters, DT letters, generic
        // requests, then observations.
        result.addAll(getAttachmentsFromCuraLetterCommunicationRequests(letterForCase, createDateRangeFrom, createDateRangeTo, null, false, acknowledgedAttachmentIds));
        result.addAll(getAttachmentsFromCuraDTLetterCommunicationRequests(dtLetterForCase, createDateRangeFrom, createDateRangeTo, null, false, acknowledgedAttachmentIds));
        // Generic communication requests are mapped without the acknowledged URL set.
        result.addAll(getAttachmentsFromGenericCommunicationRequests(letterForOrders, createDateRangeFrom, createDateRangeTo, null, false));

        // Observations are looked up by the case id and the request id only, not by the wider
        // context id list.
        List<IdDt> dynamicObservationSearchParams = List.of(aCase.getId(), requestReference.getId());
        List<DynamicObservation> caseObservationsForContextIdsOnline = dynamicObservationService.getCaseObservationsForContextIdsOnline(dynamicObservationSearchParams);
        // A null return counts as no observations; each one is unwrapped to its Cura form before
        // mapping.
        if (caseObservationsForContextIdsOnline != null) { //Seems like we need to take care of null values...
            result.addAll(getAttachmentsFromCuraDynamicObservations(caseObservationsForContextIdsOnline.stream().map(DynamicObservation::getCuraDynamicObservation).collect(Collectors.toList()), createDateRangeFrom, createDateRangeTo, null, false));
        }

        // Entries from different sources are combined as they are; this method removes no
        // duplicates.
        return result;
    }
}
