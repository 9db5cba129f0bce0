/*
 * Manages digital post items held as FHIR CommunicationRequest resources (unsent requests and
 * drafts) and DigitalPostOutboundCommunication resources (sent items), all through
 * FhirServiceWrapper. create and update both build a request and pass it to save, which stamps it
 * as unfinished or requested, stores it and rereads it with its includes before mapping it to a
 * DTO. resend and handle change the status of a failed outbound communication and complete the
 * matching failed-communication tasks in one transaction. The fetch methods join unsent requests
 * and sent communications for a citizen and reason code, and resolve recipient organizations and
 * related inbound communications for the sent ones. Shared state is only the injected
 * collaborators and the two static status lists.
 */
package com.privivio.cura.client.core.service.fhir.digitalpost;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.google.common.collect.Iterables;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.digitalPost.DigitalPostCardItemDTO;
import com.privivio.cura.client.core.domain.digitalPost.DigitalPostCardItemDTOMapper;
import com.privivio.cura.client.core.domain.digitalPost.DigitalPostDTO;
import com.privivio.cura.client.core.domain.digitalPost.DigitalPostDTOMapper;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.inboundcommunication.InboundCommunicationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostOutboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CommunicationChannelValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationReasonValueSet;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class DigitalPostService {

    /**
     * Every CommunicationRequest status code except suspended and completed, used as the active
     * filter. Because delete sets a request to suspended, deleted requests drop out of every
     * search that uses this list.
     */
    private static final List<String> ACTIVE_STATUSES_COMMUNICATION_REQUEST =
            EnumSet.complementOf(EnumSet.of(CommunicationRequestStatusEnum.SUSPENDED, CommunicationRequestStatusEnum.COMPLETED)).stream().map(crse -> crse.getCode()).collect(Collectors.toList());

    /**
     * Every Communication status code except suspended. resend suspends the failed communication,
     * so it leaves the sent listings, while the rejected status set by handle still matches.
     */
    private static final List<String> ACTIVE_STATUSES_COMMUNICATION =
            EnumSet.complementOf(EnumSet.of(CommunicationStatusEnum.SUSPENDED)).stream().map(cse -> cse.getCode()).collect(Collectors.toList());

    private final UserContext userContext;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ResourceManager resourceManager;
    private final InboundCommunicationService inboundCommunicationService;

    @Inject
    public DigitalPostService(UserContext userContext, FhirServiceWrapper fhirServiceWrapper, ResourceManager resourceManager, InboundCommunicationService inboundCommunicationService) {
        this.userContext = userContext;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.resourceManager = resourceManager;
        this.inboundCommunicationService = inboundCommunicationService;
    }

    /**
     * Always adds the digital post medium, so the medium filters used by the searches below find
     * the request. Reason references are set only when the DTO has them. The mapper applies the
     * DTO's other fields before save.
     */
    public DigitalPostDTO create(DigitalPostDTO digitalPost, boolean saveAsUnfinished) throws ServiceException {
        GenericCommunicationRequest baseResource = new GenericCommunicationRequest().setCitizen(digitalPost.citizenId.getReference()).setReasonCode(digitalPost.reason)
                .addMedium(CommunicationChannelValueSet.DIGITAL_POST);
        if (digitalPost.reasonReferences != null) {
            baseResource.setReasonReferences(digitalPost.reasonReferences.stream().map(id -> id.getReference()).collect(Collectors.toList()));
        }
        return save(DigitalPostDTOMapper.fromDTO(digitalPost, baseResource, userContext), saveAsUnfinished);
    }

    public DigitalPostDTO update(DigitalPostDTO digitalPost, boolean saveAsUnfinished) throws ServiceException {
        // Starts from the stored request read by the DTO's id rather than a fresh one, then lets
        // the mapper apply the DTO onto it before saving.
        return save(DigitalPostDTOMapper.fromDTO(digitalPost, fhirServiceWrapper.vReadWithId(GenericCommunicationRequest.class, digitalPost.id.getIdDt()), userContext), saveAsUnfinished);
    }

    public DigitalPostDTO resend(FHIRId failedCommunicationId) throws ServiceException {

        DigitalPostOutboundCommunication failedCommunication =
                fhirServiceWrapper.readWithId(DigitalPostOutboundCommunication.class, failedCommunicationId.getIdDt(), DigitalPostOutboundCommunication.INCLUDE_REQUESTDETAIL);
        // Suspending the failed communication takes it out of ACTIVE_STATUSES_COMMUNICATION, so it
        // no longer shows among sent posts once the new request exists.
        failedCommunication.setStatus(CommunicationStatusEnum.SUSPENDED);

        GenericCommunicationRequest communicationRequestToResend = failedCommunication.getRequestDetail().getResource(GenericCommunicationRequest.class);

        // The new request copies the citizen, sender, mediums, subject, payloads, recipients,
        // reason code, reason references and requester of the request behind the failed
        // communication. It gets its own requested-on time and REQUESTED status. Unfinished data
        // is not copied.
        GenericCommunicationRequest newCommunication = new GenericCommunicationRequest().setRequestedOn(new Date()).setStatus(CommunicationRequestStatusEnum.REQUESTED)
                .setCitizen(communicationRequestToResend.getCitizen()).setSender(communicationRequestToResend.getSender())
                .setMediums(communicationRequestToResend.getMediums()).setMessageSubject(communicationRequestToResend.getMessageSubject()).setPayloads(communicationRequestToResend.getPayloads())
                .setRecipients(communicationRequestToResend.getRecipients()).setReasonCode(communicationRequestToResend.getReasonCode())
                .setReasonReferences(communicationRequestToResend.getReasonReferences()).setRequester(communicationRequestToResend.getRequester());

        // Tasks are found by their subject being the original request, not the communication. The
        // search also has no status filter, so every task of this type for that request is
        // completed.
        List<CuraSimpleTask> openFailedCommunicationTasks = fhirServiceWrapper
                .searchForType(CuraSimpleTask.class, CuraSimpleTask.TYPE.matches().value(TaskType.DIGITAL_POST_FAILED_COMMUNICATION.getCode()),
                        CuraSimpleTask.SUBJECT.hasId(failedCommunication.getRequestDetail().getId()));

        // A mutable list is needed because the matching tasks are appended after the two fixed
        // entries.
        List<FhirWrapper> resourceBundle = new ArrayList<>(Arrays.asList(new FhirWrapper[]{failedCommunication, newCommunication}));
        openFailedCommunicationTasks.forEach(failedTask -> {
            failedTask.setStatus(TaskStatus.COMPLETED);
            resourceBundle.add(failedTask);
        });

        // Saving in one transaction keeps the suspension, the new request and the task completions
        // together.
        fhirServiceWrapper.saveResourceBundleInTransaction(resourceBundle);
        // The new request is reread with recipient and unfinished-practitioner includes so that
        // the DTO can be built from the resolved resources.
        return DigitalPostDTOMapper.toDTO(fhirServiceWrapper
                .readWithId(GenericCommunicationRequest.class, newCommunication.getId(), GenericCommunicationRequest.INCLUDE_RECIPIENT, GenericCommunicationRequest.INCLUDE_UNFINISHED_PRACTITIONER));
    }

    /**
     * Closes a failed communication without sending it again. It is marked rejected, which still
     * counts as active, so it stays in the sent listings. Its failed-communication tasks are
     * completed in the same transaction.
     */
    public void handle(FHIRId failedCommunicationId) throws ServiceException {
        DigitalPostOutboundCommunication communicationToHandle =
                fhirServiceWrapper.readWithId(DigitalPostOutboundCommunication.class, failedCommunicationId.getIdDt(), DigitalPostOutboundCommunication.INCLUDE_REQUESTDETAIL);
        communicationToHandle.setStatus(CommunicationStatusEnum.REJECTED);

        List<CuraSimpleTask> openFailedCommunicationTasks = fhirServiceWrapper
                .searchForType(CuraSimpleTask.class, CuraSimpleTask.TYPE.matches().value(TaskType.DIGITAL_POST_FAILED_COMMUNICATION.getCode()),
                        CuraSimpleTask.SUBJECT.hasId(communicationToHandle.getRequestDetail().getId()));

        List<FhirWrapper> resourceBundle = new ArrayList<>(Arrays.asList(new FhirWrapper[]{communicationToHandle}));

        openFailedCommunicationTasks.forEach(failedTask -> {
            failedTask.setStatus(TaskStatus.COMPLETED);
            resourceBundle.add(failedTask);
        });

        fhirServiceWrapper.saveResourceBundleInTransaction(resourceBundle);
    }

    public List<DigitalPostCardItemDTO> fetchDigitalPostForCitizen(FHIRId citizenId, CommunicationReasonValueSet reasonCode) throws ServiceException {
        // Unsent items come first, then sent ones, with no sorting. A null reason-reference list
        // means no reason-reference filter.
        List<DigitalPostCardItemDTO> digitalPostsForCitizen = new ArrayList<>();
        digitalPostsForCitizen.addAll(fetchUnsentDigitalPost(citizenId, null, reasonCode));
        digitalPostsForCitizen.addAll(fetchSentDigitalPost(citizenId, null, reasonCode));
        return digitalPostsForCitizen;
    }

    public List<DigitalPostCardItemDTO> fetchDigitalPostForCitizenSchema(FHIRId citizenId, List<String> reasonReferenceId, CommunicationReasonValueSet reasonCode) throws ServiceException {
        // Same as fetchDigitalPostForCitizen, except that both the unsent and the sent searches
        // are narrowed to requests referencing any of the given reason ids.
        List<DigitalPostCardItemDTO> digitalPostsForCitizenSchema = new ArrayList<>();
        digitalPostsForCitizenSchema.addAll(fetchUnsentDigitalPost(citizenId, reasonReferenceId, reasonCode));
        digitalPostsForCitizenSchema.addAll(fetchSentDigitalPost(citizenId, reasonReferenceId, reasonCode));
        return digitalPostsForCitizenSchema;
    }

    public DigitalPostDTO read(FHIRId postId) throws ServiceException {
        // The id's type decides the path. A CommunicationRequest id is an unsent post and is read
        // directly. Any other type is treated as a sent DigitalPostOutboundCommunication.
        if ("CommunicationRequest".equals(postId.getType())) {
            return DigitalPostDTOMapper.toDTO(fhirServiceWrapper.readWithId(GenericCommunicationRequest.class, postId.getIdDt(), GenericCommunicationRequest.INCLUDE_RECIPIENT,
                    GenericCommunicationRequest.INCLUDE_UNFINISHED_PRACTITIONER));
        } else { // Digitalpost Amk.
            DigitalPostOutboundCommunication digitalPostOutboundCommunication =
                    fhirServiceWrapper.readWithId(DigitalPostOutboundCommunication.class, postId.getIdDt(), DigitalPostOutboundCommunication.INCLUDE_REQUESTDETAIL);
            GenericCommunicationRequest communicationRequest = digitalPostOutboundCommunication.getRequestDetail().getResource(GenericCommunicationRequest.class);
            // Iterables.getOnlyElement throws NoSuchElementException when the request has no
            // recipients, and IllegalArgumentException when it has more than one.
            CuraOrganization recipient =
                    fhirServiceWrapper.readWithId(CuraOrganization.class, Iterables.getOnlyElement(communicationRequest.getRecipients()).getId());
            // The single-entry map, keyed by the organization's id part, has the same shape that
            // fetchSentDigitalPost builds for many items, which is what the mapper expects.
            Map<String, CuraOrganization> fhirRecipientMap = new HashMap<>();
            fhirRecipientMap.put(recipient.getId().getIdPart(), recipient);
            return DigitalPostDTOMapper.toDTO(digitalPostOutboundCommunication, fhirRecipientMap);
        }
    }

    public void delete(FHIRId postId) throws ServiceException {
        // Only unsent requests can be deleted. Any other id type throws before anything is read.
        if (!"CommunicationRequest".equals(postId.getType())) {
            throw new IllegalArgumentException("Cannot delete already sent digital post!");
        }
        GenericCommunicationRequest communicationRequest = fhirServiceWrapper.vReadWithId(GenericCommunicationRequest.class, postId.getIdDt());
        // Deletion is a soft delete: the suspended status keeps the request stored but excludes it
        // from every search that uses ACTIVE_STATUSES_COMMUNICATION_REQUEST.
        communicationRequest.setStatus(CommunicationRequestStatusEnum.SUSPENDED);
        fhirServiceWrapper.saveResource(communicationRequest);
    }

    public List<UnfinishedDocumentationItem> findUnfinishedDocumentation(Reference<CuraPractitioner> practitionerReference) throws ServiceException {
        // Finds active digital post requests whose unfinished practitioner is the given one. The
        // subject is included so that each citizen can be resolved without another read.
        List<GenericCommunicationRequest> unfinishedDocumentation = fhirServiceWrapper.searchForType(GenericCommunicationRequest.class,
                Arrays.asList(GenericCommunicationRequest.INCLUDE_UNFINISHED_PRACTITIONER, GenericCommunicationRequest.INCLUDE_SUBJECT),
                GenericCommunicationRequest.UNFINISHED_PRACTITIONER.hasId(practitionerReference.getId()),
                GenericCommunicationRequest.MEDIUM.exactly().systemAndCode("http://curafhir.dk/cs/communication-channel-valueSet", CommunicationChannelValueSet.DIGITAL_POST.getCode()),
                GenericCommunicationRequest.STATUS.matches().values(ACTIVE_STATUSES_COMMUNICATION_REQUEST));

        // The date comes from the unfinished marker. An empty or null subject falls back to the
        // localized "correspondece_no_subject" text, because StringUtils.isNotEmpty is false for
        // both.
        return unfinishedDocumentation.stream()
                .map(request -> new UnfinishedDocumentationItem(request.getCitizen().getResource(CuraCitizen.class), UnfinishedDocumentationType.DIGITAL_POST, request.getId(),
                        request.getUnfinished().getDate(), StringUtils.isNotEmpty(request.getMessageSubject()) ? request.getMessageSubject() : resourceManager.getResource("correspondece_no_subject")))
                .collect(Collectors.toList());
    }

    public MultiMap<String, GenericCommunicationRequest> getDigitalPostsForReasons(List<String> reasonReferenceIds) throws ServiceException {
        // There is no status filter, so suspended and completed requests are returned as well.
        List<GenericCommunicationRequest> digitalPostsCommunicationRequests = fhirServiceWrapper.searchForType(GenericCommunicationRequest.class,
                GenericCommunicationRequest.MEDIUM.exactly().systemAndCode("http://curafhir.dk/cs/communication-channel-valueSet", CommunicationChannelValueSet.DIGITAL_POST.getCode()),
                GenericCommunicationRequest.REASONREFERENCE.hasAnyOfIds(reasonReferenceIds));

        MultiMap<String, GenericCommunicationRequest> postMultiMap = new HashMultiMap<>();

        // Every reason reference of a request becomes a key, including ones not in the input list.
        // For example, request R referencing A and B gives A→[R] and B→[R].
        for (GenericCommunicationRequest aDigitalPostCommunicationRequest : digitalPostsCommunicationRequests) {
            for (Reference reasonReference : aDigitalPostCommunicationRequest.getReasonReferences()) {
                postMultiMap.put(reasonReference.getId().getIdPart(), aDigitalPostCommunicationRequest);
            }
        }
        return postMultiMap;
    }

    private List<DigitalPostCardItemDTO> fetchUnsentDigitalPost(FHIRId citizenId, List<String> reasonReferenceId, CommunicationReasonValueSet reasonCode) throws ServiceException {
        List<DigitalPostCardItemDTO> unsentDigitalPostsList = new ArrayList<>();
        // Recipient and unfinished-practitioner includes let the card mapper resolve them from the
        // search result alone.
        List<GenericCommunicationRequest> unsentDigitalPostsFromSearch = fhirServiceWrapper.searchForType(GenericCommunicationRequest.class,
                Arrays.asList(GenericCommunicationRequest.INCLUDE_RECIPIENT, GenericCommunicationRequest.INCLUDE_UNFINISHED_PRACTITIONER),
                getUnsentDigitalPostCriteria(citizenId, reasonReferenceId, reasonCode));
        unsentDigitalPostsList.addAll(unsentDigitalPostsFromSearch.stream().map(unsentDigitalPost -> DigitalPostCardItemDTOMapper.toDTO(unsentDigitalPost)).collect(Collectors.toList()));
        return unsentDigitalPostsList;
    }

    private List<ICriterion<? extends IParam>> getUnsentDigitalPostCriteria(FHIRId citizenId, List<String> reasonReferenceId, CommunicationReasonValueSet reasonCode) {
        List<ICriterion<? extends IParam>> searchCriteria = new ArrayList<>();
        // Matches on subject, reason code, the digital post medium code (without a system, unlike
        // the searches that use systemAndCode) and an active status.
        searchCriteria.add(GenericCommunicationRequest.SUBJECT.hasId(citizenId.getIdDt()));
        searchCriteria.add(GenericCommunicationRequest.REASONCODE.matches().value(reasonCode.getCode()));
        searchCriteria.add(GenericCommunicationRequest.MEDIUM.exactly().code(CommunicationChannelValueSet.DIGITAL_POST.getCode()));
        searchCriteria.add(GenericCommunicationRequest.STATUS.matches().values(ACTIVE_STATUSES_COMMUNICATION_REQUEST));
        Objects.nonNull(reasonReferenceId);
        // Only a non-null list adds a reason-reference filter, so null means all reasons.
        if (reasonReferenceId != null) {
            searchCriteria.add(GenericCommunicationRequest.REASONREFERENCE.hasAnyOfIds(reasonReferenceId));
        }
        return searchCriteria;
    }

    private List<DigitalPostCardItemDTO> fetchSentDigitalPost(FHIRId citizenId, List<String> reasonReferenceId, CommunicationReasonValueSet reasonCode) throws ServiceException {

        // Sent items are searched on the communication's own status plus properties chained
        // through its request, with the request included so that each one can be reached in
        // memory.
        List<DigitalPostOutboundCommunication> digitalPostOutboundCommunications = fhirServiceWrapper
                .searchForType(DigitalPostOutboundCommunication.class, Collections.singletonList(DigitalPostOutboundCommunication.INCLUDE_REQUESTDETAIL),
                        getSentDigitalPostCriteria(citizenId, reasonReferenceId, reasonCode));

        // Each request must have exactly one recipient, or getOnlyElement throws and the whole
        // fetch fails.
        List<IdDt> organizationIds = digitalPostOutboundCommunications.stream()
                .map(communication -> Iterables.getOnlyElement(communication.getRequestDetail().getResource(GenericCommunicationRequest.class).getRecipients()).getId()).collect(Collectors.toList());
        // All recipient organizations are read in one call instead of one read per communication.
        List<CuraOrganization> organizations = fhirServiceWrapper.readWithIds(CuraOrganization.class, organizationIds);

        // Collectors.toMap throws IllegalStateException if the read returns the same organization
        // id twice.
        Map<String, CuraOrganization> fhirRecipient = organizations.stream()
                .collect(Collectors.toMap(organization -> organization.getId().getIdPart(), organization -> organization));

        // These are the id parts of each communication's request, not of the communication itself.
        // They are the keys used to find related inbound communications.
        List<String> digitalPostOutboundCommunicationIds = digitalPostOutboundCommunications.stream().map(communication -> {
            return communication.getRequestDetail().getId().getIdPart();
        }).collect(Collectors.toList());

        return DigitalPostCardItemDTOMapper
                .toDTOs(digitalPostOutboundCommunications, fhirRecipient, inboundCommunicationService.getRelatedDigitalPostInboundCommunication(digitalPostOutboundCommunicationIds));
    }

    private List<ICriterion<? extends IParam>> getSentDigitalPostCriteria(FHIRId citizenId, List<String> reasonReferenceId, CommunicationReasonValueSet reasonCode) {
        List<ICriterion<? extends IParam>> searchCriteria = new ArrayList<>();
        // The status filter applies to the communication itself. Subject, reason code and the
        // optional reason references are matched on the request it points to.
        searchCriteria.add(DigitalPostOutboundCommunication.STATUS.matches().values(ACTIVE_STATUSES_COMMUNICATION));
        searchCriteria.add(DigitalPostOutboundCommunication.REQUESTDETAIL
                .hasChainedProperty(GenericCommunicationRequest.class, GenericCommunicationRequest.SUBJECT.hasId(citizenId.getIdDt())));
        searchCriteria.add(DigitalPostOutboundCommunication.REQUESTDETAIL
                .hasChainedProperty(GenericCommunicationRequest.class, GenericCommunicationRequest.REASONCODE.matches().value(reasonCode.getCode())));
        Objects.nonNull(reasonReferenceId);
        if (reasonReferenceId != null) {
            searchCriteria.add(DigitalPostOutboundCommunication.REQUESTDETAIL
                    .hasChainedProperty(GenericCommunicationRequest.class, GenericCommunicationRequest.REASONREFERENCE.hasAnyOfIds(reasonReferenceId)));
        }
        return searchCriteria;
    }

    private DigitalPostDTO save(GenericCommunicationRequest fhirCommunicationRequest, boolean saveAsUnfinished) throws ServiceException {
        // A draft gets an unfinished marker with the current time and practitioner and the PLANNED
        // status, which stays active, so it appears in findUnfinishedDocumentation. Otherwise the
        // marker is cleared and the request is stamped as requested now.
        if (saveAsUnfinished) {
            fhirCommunicationRequest.setUnfinished(new CuraUnfinished().setDate(new Date()).setPractitioner(userContext.getPractitionerReference()))
                    .setStatus(CommunicationRequestStatusEnum.PLANNED);
        } else {
            fhirCommunicationRequest.setUnfinished(null).setRequestedOn(new Date()).setStatus(CommunicationRequestStatusEnum.REQUESTED);
        }
        fhirServiceWrapper.saveResource(fhirCommunicationRequest);
        // The request is reread after saving so that the DTO carries the resolved practitioner and
        // recipient resources.
        return DigitalPostDTOMapper.toDTO(fhirServiceWrapper.readWithId(GenericCommunicationRequest.class, fhirCommunicationRequest.getId(), GenericCommunicationRequest.INCLUDE_UNFINISHED_PRACTITIONER,
                GenericCommunicationRequest.INCLUDE_RECIPIENT));
    }
}
