/*
 * Assembles one CaseManagementDTO for a list of active cases and an optional request. Case DTOs,
 * case attachments, waiting periods and case histories all come from a single fetch of the cases,
 * so they describe the same set. Request-side data comes either from the given request or, when
 * none is given, from the requests the cases point to. Private helpers turn attachments and
 * waiting periods into DTOs and stamp each with what it was placed on.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.attachment.StructuredAttachmentDataHelper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.request.CaseHistoryService;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview.WaitingPeriodDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CaseManagementService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final RequestService requestService;
    private final CaseService caseService;
    private final CaseHistoryService caseHistoryService;
    /**
     * Created in the constructor rather than injected, so the factory never supplies it.
     */
    private final CaseAttachmentDTOMapper caseAttachmentDTOMapper;

    @Inject
    public CaseManagementService(FhirServiceWrapper fhirServiceWrapper,
                                 RequestService requestService,
                                 CaseService caseService,
                                 CaseHistoryService caseHistoryService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.requestService = requestService;
        this.caseService = caseService;
        this.caseHistoryService = caseHistoryService;

        caseAttachmentDTOMapper = new CaseAttachmentDTOMapper();
    }

    /**
     * Both lists start empty and only grow: case items go in first and request items after. A
     * ServiceException from the services propagates unchanged, and the caller gets no partial
     * result.
     */
    public CaseManagementDTO getCaseManagementDTO(FHIRId requestId, List<FHIRId> activeCaseIds) throws ServiceException {
        CaseManagementDTO result = new CaseManagementDTO();
        result.attachments = new ArrayList<>();
        result.waitingPeriods = new ArrayList<>();

        List<CuraCase> cases = caseService.getCases(activeCaseIds);
        result.cases = caseService.getDTOs(cases);
        result.attachments.addAll(caseService.getAttachmentsFromCases(cases));
        result.waitingPeriods.addAll(getWaitingPeriodsForCases(cases));

        // With a request id, that request's attachments and waiting periods are added and
        // result.request is set. Without one, result.request stays unset, attachments come from
        // every request the cases reference, and no request waiting periods are added.
        if (requestId != null) {
            CuraRequest request = requestService.getRequest(requestId);
            result.attachments.addAll(getAttachmentsFromRequest(request));
            // This receives the whole attachments list, so the request's structured data meets the
            // case attachments added earlier as well as the request's own.
            StructuredAttachmentDataHelper.fillStructuredAttachmentData(result.attachments, AttachmentReferenceMapper.mapRequestStructuredAttachmentDataToBaseStructuredAttachmentData(request.getAttachmentDatas()));
            result.waitingPeriods.addAll(getWaitingPeriodsForRequest(request));
            result.request = requestService.getRequestDTO(request);
        } else {
            result.attachments.addAll(fetchAttachmentsFromRequestsOnCases(cases));
        }

        result.caseHistories = caseHistoryService.getCaseHistoryDTOs(cases);

        return result;
    }


    /**
     * placedOn carries the request id and its display text. A RequestModel is built for each DTO,
     * so three waiting periods build three models.
     */
    private List<WaitingPeriodDTO> getWaitingPeriodsForRequest(CuraRequest curaRequest) {
        List<WaitingPeriodDTO> list = WaitingPeriodDTO.mapToDTOs(curaRequest.getWaitingPeriods());
        for (WaitingPeriodDTO waitingPeriodDTO : list) {
            waitingPeriodDTO.placedOn = new ReferenceDTO(new FHIRId(curaRequest.getId()), new RequestModel(curaRequest).getDisplay());
        }
        return list;
    }

    /**
     * Keeps the input case order, and each DTO points to its own case. An empty case list gives an
     * empty list.
     */
    private List<WaitingPeriodDTO> getWaitingPeriodsForCases(List<CuraCase> cases) {
        List<WaitingPeriodDTO> list = new ArrayList<>();
        for (CuraCase curaCase : cases) {
            List<WaitingPeriodDTO> waitingPeriodDTOs = WaitingPeriodDTO.mapToDTOs(curaCase.getWaitingPeriods());
            for (WaitingPeriodDTO waitingPeriodDTO : waitingPeriodDTOs) {
                waitingPeriodDTO.placedOn = new ReferenceDTO(new FHIRId(curaCase.getId()), new CaseModel(curaCase).getDisplay());
            }
            list.addAll(waitingPeriodDTOs);
        }
        return list;
    }


    /**
     * A HashSet holds the ids, so cases that share a request pass that id once: cases A and B both
     * on request R give the set {R}. The set has no order, so attachment order follows whatever
     * order readWithIds returns.
     */
    private List<CaseAttachmentDTO> fetchAttachmentsFromRequestsOnCases(List<CuraCase> cases) throws ServiceException {
        Set<IdDt> requestIds = new HashSet<>();
        for (CuraCase curaCase : cases) {
            requestIds.add(curaCase.getRequest().getId());
        }

        List<CuraRequest> curaRequests = fhirServiceWrapper.readWithIds(CuraRequest.class, requestIds);
        List<CaseAttachmentDTO> result = new ArrayList<>();
        for (CuraRequest curaRequest : curaRequests) {
            result.addAll(getAttachmentsFromRequest(curaRequest));
            // The growing result list is passed each time, so each request's structured data is
            // applied across the attachments of all requests read so far.
            StructuredAttachmentDataHelper.fillStructuredAttachmentData(result, AttachmentReferenceMapper.mapRequestStructuredAttachmentDataToBaseStructuredAttachmentData(curaRequest.getAttachmentDatas()));
        }

        return result;
    }

    /**
     * For attachments, placedOn holds only the request's display text, while waiting periods also
     * get the request id.
     */
    private List<CaseAttachmentDTO> getAttachmentsFromRequest(CuraRequest curaRequest) {

        List<CaseAttachmentDTO> attachments = CaseAttachmentDTOMapper.map(curaRequest.getAttachments());
        for (CaseAttachmentDTO attachment : attachments) {
            attachment.placedOn = new RequestModel(curaRequest).getDisplay();

        }
        return attachments;
    }

}
