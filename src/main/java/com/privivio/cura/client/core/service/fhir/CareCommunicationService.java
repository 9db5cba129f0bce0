/*
 * Reads, searches and saves care communications for a citizen through FHIR wrappers, handling
 * received messages (MedcomCareCommunication) and sent requests (MedcomCareCommunicationComReq)
 * along parallel paths. A citizen listing searches both kinds, can drop entries older than a
 * cutoff, wraps the rest in incoming and outgoing models, and lets GenericCommunicationHelper mark
 * the newest of each thread across both directions at once. A single-message view reads one
 * resource with its segments and attachments included, then searches the communications that own
 * its previous segments to pool their attachments before CareCommunicationMapper builds the DTO.
 * Lookups by message segment use fhirServiceWrapper unless the caller asks for
 * fhirServiceOnlineWrapper, and sending stamps the request with login data from userContext before
 * saving it.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.carecommunication.OutgoingCareCommunicationModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.correspondence.CoreCorrespondanceHelper;
import com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication.CareCommunicationDTO;
import com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication.PreviousMessageAdditionalInfoDTO;
import com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication.mapper.CareCommunicationMapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationAtchSeg;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationMessageSegment;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CareCommunicationMessageSegmentType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

public class CareCommunicationService {
    /**
     * Backs every read, search and save in this class except the two refreshOnlineResources
     * branches.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Used only when refreshOnlineResources is true in the received and sent by-message-segment
     * lookups.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    /**
     * Read only by sendCareCommunication, which takes the login organization, practitioner
     * reference and practitioner role from it for each new request.
     */
    private final UserContext userContext;


    /**
     * All three collaborators are injected as given, with no null checks here.
     */
    @Inject
    public CareCommunicationService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, UserContext userContext) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.userContext = userContext;
    }

    /**
     * Passes a null cutoff, so getCareCommunicationByCitizen keeps every received and sent
     * communication the searches return.
     */
    public CareCommunicationHolder getAllCareCommunicationForCitizen(IdDt citizenId) throws ServiceException {
        return getCareCommunicationByCitizen(citizenId, null);
    }

    public CareCommunicationHolder getRecentCareCommunicationForCitizen(IdDt citizenId) throws ServiceException {
        // The cutoff is 31 days before now, and the filter keeps only entries strictly after it,
        // so a message received 30 days ago is listed while one from 32 days ago is not.
        Date dateBeforeMonth = DateUtil.addDays(new Date(), -31);
        return getCareCommunicationByCitizen(citizenId, dateBeforeMonth);
    }

    public MedcomCareCommunicationComReq getCareCommunication(IdDt careCommunicationId) throws ServiceException {
        return fhirServiceWrapper.readWithId(MedcomCareCommunicationComReq.class, careCommunicationId);
    }

    /**
     * Both searches fetch everything for the citizen, so the cutoff only trims results in memory.
     * Each model instance goes both into allElements and into the holder's typed list, so whatever
     * the thread marking changes on those models is visible through the returned holder.
     */
    private CareCommunicationHolder getCareCommunicationByCitizen(IdDt citizenId, Date filterDate) throws ServiceException {
        List<MedcomCareCommunication> receivedCareCommunications = getReceivedMedcomCareCommunicationByCitizen(citizenId);
        List<MedcomCareCommunicationComReq> outgoingRequests = getSentMedcomCareCommunicationByCitizen(citizenId);
        List<GenericCommunication> allElements = new ArrayList<>();
        CareCommunicationHolder holder = new CareCommunicationHolder();
        for (MedcomCareCommunication receivedCareCommunication : receivedCareCommunications) {
            // A null filterDate keeps every entry; with a cutoff, getReceived() is dereferenced
            // and must be strictly after it, so an entry at exactly the cutoff instant is left
            // out.
            if (filterDate == null || receivedCareCommunication.getReceived().after(filterDate)) {
                IncomingCommunicationModel incomingCommunicationModel = new IncomingCommunicationModel(receivedCareCommunication);
                allElements.add(incomingCommunicationModel);
                holder.incomingElements.add(incomingCommunicationModel);
            }
        }

        for (MedcomCareCommunicationComReq outgoingRequest : outgoingRequests) {
            // Sent requests are dated by requestedOn, the value markCareCommunicationForResend
            // resets to now, so a request marked for resend falls inside the recent window again.
            if (filterDate == null || outgoingRequest.getRequestedOn().after(filterDate)) {
                OutgoingCareCommunicationModel outgoingCareCommunicationModel = new OutgoingCareCommunicationModel(outgoingRequest);
                allElements.add(outgoingCareCommunicationModel);
                holder.outgoingElements.add(outgoingCareCommunicationModel);
            }
        }
        // Runs after both loops so the newest-per-thread marking compares incoming and outgoing
        // entries together rather than within one direction.
        GenericCommunicationHelper.markNewestAndItsChildrenForSameThreadCommunications(allElements);
        return holder;
    }

    public MedcomCareCommunication getReceivedMedcomCareCommunicationById(IdDt id) throws ServiceException {
        // Includes the sender, attachments, previous and current message segments, and the author
        // organization of segments recursively, so getIncomingCareCommunicationById gets all of
        // them from this one read.
        return fhirServiceWrapper.readWithId(MedcomCareCommunication.class, id,
                List.of(MedcomCareCommunication.INCLUDE_SENDER, MedcomCareCommunication.INCLUDE_ATTACHMENTS,
                        MedcomCareCommunication.INCLUDE_PREVIOUSMESSAGESEGMENTS, MedcomCareCommunication.INCLUDE_MESSAGESEGMENT,
                        MedcomCareCommunicationMessageSegment.INCLUDE_AUTHORORGANIZATION.asRecursive()));
    }

    public MedcomCareCommunicationComReq getSentMedcomCareCommunicationComReqById(IdDt comReqId) throws ServiceException {
        // Sent counterpart of the received read: includes recipient and attachment segments
        // instead of sender and attachments, plus the same segment and author-organization
        // includes.
        return fhirServiceWrapper.readWithId(MedcomCareCommunicationComReq.class, comReqId,
                List.of(MedcomCareCommunicationComReq.INCLUDE_RECIPIENT, MedcomCareCommunicationComReq.INCLUDE_ATTACHMENTSEGMENTS,
                        MedcomCareCommunicationComReq.INCLUDE_PREVIOUSMESSAGESEGMENTS, MedcomCareCommunicationComReq.INCLUDE_MESSAGESEGMENT,
                        MedcomCareCommunicationMessageSegment.INCLUDE_AUTHORORGANIZATION.asRecursive()));
    }

    /**
     * @param messageSegmentsIds id's of care communications segments
     */
    private List<MedcomCareCommunication> getReceivedMedcomCareCommunicationsByMessageSegmentsIds(List<String> messageSegmentsIds) throws ServiceException {
        // Matches received communications whose message segment is any of the given ids, including
        // only their attachments, which is all
        // getAttachmentsForPreviousMessageSegmentsInCareCommunication needs from them.
        return fhirServiceWrapper.searchForType(MedcomCareCommunication.class,
                List.of(MedcomCareCommunication.INCLUDE_ATTACHMENTS), MedcomCareCommunication.MESSAGESEGMENT.hasAnyOfIds(messageSegmentsIds));
    }

    /**
     * @param messageSegmentsIds id's of care communications segments
     */
    private List<MedcomCareCommunicationComReq> getSentMedcomCareCommunicationsByMessageSegmentsIds(List<String> messageSegmentsIds) throws ServiceException {
        // Sent counterpart of the search above, including attachment segments of each matching
        // request.
        return fhirServiceWrapper.searchForType(MedcomCareCommunicationComReq.class,
                List.of(MedcomCareCommunicationComReq.INCLUDE_ATTACHMENTSEGMENTS), MedcomCareCommunicationComReq.MESSAGESEGMENT.hasAnyOfIds(messageSegmentsIds));
    }

    public List<Reference<MedcomCareCommunicationMessageSegment>> getReferencesToPreviousMessagesForReceivedCareCommunication(MedcomCareCommunication medcomCareCommunication) {
        // Builds the thread's reference list with previous segment references first, in stored
        // order, and the communication's own segment appended last.
        List<Reference<MedcomCareCommunicationMessageSegment>> allPreviousMessageReferences = new ArrayList<>();
        List<Reference<MedcomCareCommunicationMessageSegment>> previousMessageSegmentsReferences = medcomCareCommunication.getPreviousMessageSegmentses();
        Objects.nonNull(previousMessageSegmentsReferences);
        // When there are no previous references the result holds only the current segment, one
        // element.
        if (previousMessageSegmentsReferences != null)
            allPreviousMessageReferences.addAll(medcomCareCommunication.getPreviousMessageSegmentses());
        allPreviousMessageReferences.add(medcomCareCommunication.getMessageSegment());
        return allPreviousMessageReferences;
    }


    public List<Reference<MedcomCareCommunicationMessageSegment>> getReferencesToPreviousMessagesForOutgoingCareCommunication(MedcomCareCommunicationComReq medcomCareCommunication) {
        // Same ordering rule as the received variant: previous segments first, then this request's
        // own segment last.
        List<Reference<MedcomCareCommunicationMessageSegment>> allPreviousMessageReferences = new ArrayList<>();
        List<Reference<MedcomCareCommunicationMessageSegment>> previousMessageSegmentsReferences = medcomCareCommunication.getPreviousMessageSegmentses();
        Objects.nonNull(previousMessageSegmentsReferences);
        if (previousMessageSegmentsReferences != null)
            allPreviousMessageReferences.addAll(medcomCareCommunication.getPreviousMessageSegmentses());
        allPreviousMessageReferences.add(medcomCareCommunication.getMessageSegment());
        return allPreviousMessageReferences;
    }


    public String getPayloadForCareCommunication(CareCommunicationMessageSegmentType type, IdDt segmentId) throws ServiceException {
        // Chooses the resource kind by direction: INCOMING searches received communications and
        // OUTGOING sent requests for the segment id, each through fhirServiceWrapper.
        switch (type) {
            case INCOMING:
                MedcomCareCommunication receivedCareCommunicationByMessageSegment = getReceivedCareCommunicationByMessageSegment(segmentId);
                if (receivedCareCommunicationByMessageSegment != null)
                    return receivedCareCommunicationByMessageSegment.getPayload().getContent();
                // No communication owns the segment, so an empty string is returned instead of
                // null; the same holds for the OUTGOING branch and any other type.
                return "";
            case OUTGOING:
                MedcomCareCommunicationComReq sentCareCommunicationByMessageSegment = getSentCareCommunicationByMessageSegment(segmentId);
                if (sentCareCommunicationByMessageSegment != null)
                    return sentCareCommunicationByMessageSegment.getPayload().getContent();
                return "";
        }
        return "";
    }

    public void saveCareCommunication(MedcomCareCommunicationComReq letterCommunicationRequest) throws ServiceException {
        // Saves the request exactly as given, with no user-context stamping, unlike
        // sendCareCommunication.
        fhirServiceWrapper.saveResource(letterCommunicationRequest);
    }

    public void sendCareCommunication(CareCommunicationDTO careCommunicationDTO, Reference<CuraCitizen> curaCitizen) throws ServiceException {
        // Maps the DTO together with the citizen reference and the current login organization,
        // practitioner reference and practitioner role into a new request, then saves it.
        MedcomCareCommunicationComReq mappedFromDto = CareCommunicationMapper.mapFromDto(careCommunicationDTO, curaCitizen, userContext.getLoginOrganization(), userContext.getPractitionerReference(), userContext.getLoginPractitionerRole());
        fhirServiceWrapper.saveResource(mappedFromDto);
    }

    /**
     * Changes the object in memory only; the caller must still save it, for example with
     * saveCareCommunication, for the PLANNED status and new date to persist.
     */
    public void markCareCommunicationForResend(MedcomCareCommunicationComReq letterCommunicationRequest) {
        letterCommunicationRequest.setStatus(CommunicationRequestStatusEnum.PLANNED);
        // Resetting requestedOn to now also moves the request back inside the 31-day window of
        // getRecentCareCommunicationForCitizen.
        letterCommunicationRequest.setRequestedOn(new Date());
    }

    /**
     * Searches sent requests for the citizen matching the given topic id values, including
     * recipients, and wraps each in an OutgoingCareCommunicationModel; no hits give an empty list.
     */
    protected List<GenericCommunication> getSentMedcomCareCommunicationByCitizenAndTopicId(IdDt citizen, List<String> topicId) throws ServiceException {
        List<GenericCommunication> genericCommunications = new ArrayList<>();
        List<MedcomCareCommunicationComReq> searchForType = fhirServiceWrapper.searchForType(MedcomCareCommunicationComReq.class, Collections.singletonList(MedcomCareCommunicationComReq.INCLUDE_RECIPIENT), MedcomCareCommunicationComReq.SUBJECT.hasId(citizen), MedcomCareCommunicationComReq.TOPICID.matches().values(topicId));
        for (MedcomCareCommunicationComReq medcomCareCommunicationComReq : searchForType) {
            genericCommunications.add(new OutgoingCareCommunicationModel(medcomCareCommunicationComReq));
        }
        return genericCommunications;
    }

    /**
     * Received counterpart of the topic search, including senders and wrapping each hit in an
     * IncomingCommunicationModel.
     */
    protected List<GenericCommunication> getReceivedMedcomCareCommunicationByCitizenAndTopicId(IdDt citizen, List<String> topicId) throws ServiceException {
        List<GenericCommunication> genericCommunications = new ArrayList<>();
        List<MedcomCareCommunication> searchForType = fhirServiceWrapper.searchForType(MedcomCareCommunication.class, Collections.singletonList(MedcomCareCommunication.INCLUDE_SENDER), MedcomCareCommunication.SUBJECT.hasId(citizen), MedcomCareCommunication.TOPICID.matches().values(topicId));
        for (MedcomCareCommunication medcomCareCommunication : searchForType) {
            genericCommunications.add(new IncomingCommunicationModel(medcomCareCommunication));
        }
        return genericCommunications;
    }

    /**
     * Result of a citizen listing with incoming and outgoing models kept apart; the instance
     * initializer creates both lists empty, so they are never null, and the final fields still
     * hold mutable lists filled by getCareCommunicationByCitizen.
     */
    public static class CareCommunicationHolder implements Serializable {
        public final List<IncomingCommunicationModel> incomingElements;
        public final List<OutgoingCareCommunicationModel> outgoingElements;

        {
            incomingElements = new ArrayList<>();
            outgoingElements = new ArrayList<>();
        }
    }

    private List<MedcomCareCommunication> getReceivedMedcomCareCommunicationByCitizen(IdDt citizenId) throws ServiceException {
        // Returns every received communication for the citizen, including sender and message
        // segment; no date filter is applied at the search.
        return fhirServiceWrapper.searchForType(MedcomCareCommunication.class, List.of(MedcomCareCommunication.INCLUDE_SENDER, MedcomCareCommunication.INCLUDE_MESSAGESEGMENT), MedcomCareCommunication.SUBJECT.hasId(citizenId));
    }

    private List<MedcomCareCommunicationComReq> getSentMedcomCareCommunicationByCitizen(IdDt citizenId) throws ServiceException {
        // Returns every sent request for the citizen, including recipient and message segment
        // references.
        return fhirServiceWrapper.searchForType(MedcomCareCommunicationComReq.class, List.of(CuraCommunicationRequest.INCLUDE_RECIPIENT, MedcomCareCommunication.INCLUDE_MESSAGESEGMENT), MedcomCareCommunicationComReq.SUBJECT.hasId(citizenId));
    }

    public MedcomCareCommunication getReceivedCareCommunicationByMessageSegment(IdDt messageSegmentId) throws ServiceException {
        // Defaults to the fhirServiceWrapper path by passing refreshOnlineResources as false.
        return getReceivedCareCommunicationByMessageSegment(messageSegmentId, false);
    }

    /**
     * Returns the first search hit for the segment id, or null when none matches. The online path
     * passes an empty include list, while the default path calls the overload without one.
     */
    public MedcomCareCommunication getReceivedCareCommunicationByMessageSegment(IdDt messageSegmentId, boolean refreshOnlineResources) throws ServiceException {
        if (refreshOnlineResources)
            return fhirServiceOnlineWrapper.searchForType(MedcomCareCommunication.class, new ArrayList<>(), MedcomCareCommunication.MESSAGESEGMENT.hasId(messageSegmentId)).stream().findFirst().orElse(null);
        else
            return fhirServiceWrapper.searchForType(MedcomCareCommunication.class, MedcomCareCommunication.MESSAGESEGMENT.hasId(messageSegmentId)).stream().findFirst().orElse(null);
    }

    public MedcomCareCommunicationComReq getSentCareCommunicationByMessageSegment(IdDt messageSegmentId) throws ServiceException {
        // Defaults to the fhirServiceWrapper path by passing refreshOnlineResources as false.
        return getSentCareCommunicationByMessageSegment(messageSegmentId, false);
    }

    /**
     * Sent counterpart of the received lookup: first matching request or null, searching online
     * only when refreshOnlineResources is true.
     */
    public MedcomCareCommunicationComReq getSentCareCommunicationByMessageSegment(IdDt messageSegmentId, boolean refreshOnlineResources) throws ServiceException {
        if (refreshOnlineResources)
            return fhirServiceOnlineWrapper.searchForType(MedcomCareCommunicationComReq.class, new ArrayList<>(), MedcomCareCommunicationComReq.MESSAGESEGMENT.hasId(messageSegmentId)).stream().findFirst().orElse(null);
        else
            return fhirServiceWrapper.searchForType(MedcomCareCommunicationComReq.class, MedcomCareCommunicationComReq.MESSAGESEGMENT.hasId(messageSegmentId)).stream().findFirst().orElse(null);
    }

    /**
     * The caller's flag decides how the id is read, so it must name a received communication when
     * true and a sent request when false.
     */
    public CareCommunicationDTO getCareCommunicationById(IdDt id, boolean isIncomingCommunication) throws ServiceException {
        if (isIncomingCommunication)
            return getIncomingCareCommunicationById(id);
        else
            return getOutgoingCareCommunicationById(id);
    }

    /**
     * Reads the request with its includes, then collects its own attachments, previous-segment
     * info (two more searches), the current segment and the previous segments, and passes them all
     * to CareCommunicationMapper.mapToDto.
     */
    private CareCommunicationDTO getOutgoingCareCommunicationById(IdDt id) throws ServiceException {
        MedcomCareCommunicationComReq sentMedcomCareCommunicationComReqById = getSentMedcomCareCommunicationComReqById(id);
        List<MedcomCareCommunicationAtchSeg> attachmentsForCurrentMessageSegmentInCareCommunication = getAttachmentsForCurrentMessageSegmentInCareCommunication(sentMedcomCareCommunicationComReqById.getAttachmentSegmentses());
        List<PreviousMessageAdditionalInfoDTO> previousMessageAdditionalData = getPreviousMessageAdditionalData(sentMedcomCareCommunicationComReqById.getPreviousMessageSegmentses());
        return CareCommunicationMapper.mapToDto(sentMedcomCareCommunicationComReqById, getMessageSegmentForOutgoingCareCommunication(sentMedcomCareCommunicationComReqById),
                getPreviousMessageSegments(sentMedcomCareCommunicationComReqById.getPreviousMessageSegmentses()),
                attachmentsForCurrentMessageSegmentInCareCommunication, previousMessageAdditionalData);
    }

    /**
     * Mirrors the outgoing path, but attachments come from getAttachmentses, the received
     * communication's accessor, rather than getAttachmentSegmentses.
     */
    private CareCommunicationDTO getIncomingCareCommunicationById(IdDt id) throws ServiceException {
        MedcomCareCommunication receivedMedcomCareCommunicationById = getReceivedMedcomCareCommunicationById(id);
        List<MedcomCareCommunicationAtchSeg> attachmentsForCurrentMessageSegmentInCareCommunication = getAttachmentsForCurrentMessageSegmentInCareCommunication(receivedMedcomCareCommunicationById.getAttachmentses());
        List<PreviousMessageAdditionalInfoDTO> previousMessageAdditionalData = getPreviousMessageAdditionalData(receivedMedcomCareCommunicationById.getPreviousMessageSegmentses());
        return CareCommunicationMapper.mapToDto(
                receivedMedcomCareCommunicationById, getMessageSegmentForIncomingCareCommunication(receivedMedcomCareCommunicationById),
                getPreviousMessageSegments(receivedMedcomCareCommunicationById.getPreviousMessageSegmentses()),
                attachmentsForCurrentMessageSegmentInCareCommunication, previousMessageAdditionalData);
    }

    /**
     * Turns previous segment references into id strings, then searches both received
     * communications and sent requests that own those segments. For example, with a received
     * segment S1 and a sent segment S2, the first search finds S1's owner and the second S2's, and
     * both owners' attachments are pooled before CoreCorrespondanceHelper combines ids, owners and
     * attachments.
     */
    private List<PreviousMessageAdditionalInfoDTO> getPreviousMessageAdditionalData(List<Reference<MedcomCareCommunicationMessageSegment>> previousMessageSegmentsReferences) throws ServiceException {
        List<String> previousMessageSegmentsIds = getPreviousMessageSegmentsIds(previousMessageSegmentsReferences);
        List<MedcomCareCommunication> previousMedcomCareCommunications = getReceivedMedcomCareCommunicationsByMessageSegmentsIds(previousMessageSegmentsIds);
        List<MedcomCareCommunicationComReq> previousMedcomCareCommunicationComReqs = getSentMedcomCareCommunicationsByMessageSegmentsIds(previousMessageSegmentsIds);
        List<MedcomCareCommunicationAtchSeg> attachmentsForPreviousMessageSegmentsInCareCommunication = getAttachmentsForPreviousMessageSegmentsInCareCommunication(previousMedcomCareCommunications, previousMedcomCareCommunicationComReqs);
        return CoreCorrespondanceHelper.getAdditionalDataFromCareCommunicationForPreviousMessageSegments(previousMessageSegmentsIds, previousMedcomCareCommunications, previousMedcomCareCommunicationComReqs, attachmentsForPreviousMessageSegmentsInCareCommunication);
    }

    private List<String> getPreviousMessageSegmentsIds(List<Reference<MedcomCareCommunicationMessageSegment>> previousMessageSegmentsReferences) {
        // Takes each reference's id value unchanged; these strings are what hasAnyOfIds matches
        // against.
        return previousMessageSegmentsReferences.stream().map(reference -> reference.getId().getValue()).collect(Collectors.toList());
    }

    private List<MedcomCareCommunicationAtchSeg> getAttachmentsForCurrentMessageSegmentInCareCommunication(List<Reference<MedcomCareCommunicationAtchSeg>> careCommunicationAttachmentSegments) {
        // Resolves each reference to its attachment segment resource, keeping the reference order.
        List<MedcomCareCommunicationAtchSeg> attachments = careCommunicationAttachmentSegments.stream().map(reference -> reference.getResource(MedcomCareCommunicationAtchSeg.class)).collect(Collectors.toList());
        return attachments;
    }

    private List<MedcomCareCommunicationAtchSeg> getAttachmentsForPreviousMessageSegmentsInCareCommunication(List<MedcomCareCommunication> previousMedcomCareCommunications,
                                                                                                             List<MedcomCareCommunicationComReq> previousMedcomCareCommunicationComReqs) {
        // Received communications expose attachments through getAttachmentses and sent requests
        // through getAttachmentSegmentses, so each side is flattened with its own accessor.
        Stream<Reference<MedcomCareCommunicationAtchSeg>> stream1 = previousMedcomCareCommunications.stream().flatMap(communication -> communication.getAttachmentses().stream());

        Stream<Reference<MedcomCareCommunicationAtchSeg>> stream2 = previousMedcomCareCommunicationComReqs.stream().flatMap(comReq -> comReq.getAttachmentSegmentses().stream());

        // Concatenates received-side references before sent-side ones, then resolves each to its
        // attachment segment resource.
        Stream<MedcomCareCommunicationAtchSeg> atchSegStream = Stream.of(stream1, stream2)
                .flatMap(Function.identity())
                .map(reference -> reference.getResource(MedcomCareCommunicationAtchSeg.class));

        return atchSegStream.collect(Collectors.toList());
    }


    private List<MedcomCareCommunicationMessageSegment> getPreviousMessageSegments(List<Reference<MedcomCareCommunicationMessageSegment>> previousMessageSegmentsReferences) {
        // Resolves previous segments in reference order, the same order
        // getPreviousMessageSegmentsIds uses for the ids.
        List<MedcomCareCommunicationMessageSegment> previousMessageSegments = previousMessageSegmentsReferences.stream().map(reference -> reference.getResource(MedcomCareCommunicationMessageSegment.class)).collect(Collectors.toList());
        return previousMessageSegments;
    }

    private MedcomCareCommunicationMessageSegment getMessageSegmentForIncomingCareCommunication(MedcomCareCommunication medcomCareCommunication) {
        // Resolves the received communication's own segment from its reference; the by-id read
        // includes that segment.
        return medcomCareCommunication.getMessageSegment().getResource(MedcomCareCommunicationMessageSegment.class);
    }

    private MedcomCareCommunicationMessageSegment getMessageSegmentForOutgoingCareCommunication(MedcomCareCommunicationComReq medcomCareCommunicationComReq) {
        // Resolves the sent request's own segment from its reference; the by-id read includes that
        // segment.
        return medcomCareCommunicationComReq.getMessageSegment().getResource(MedcomCareCommunicationMessageSegment.class);
    }
}
