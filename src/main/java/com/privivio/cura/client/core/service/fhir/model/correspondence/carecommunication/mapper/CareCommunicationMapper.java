/*
 * Converts between MedCom care-communication FHIR wrappers and the client's CareCommunicationDTO,
 * in both directions. Two public mapToDto overloads read either a care communication or a
 * communication request, together with its latest message segment, earlier segments, attachment
 * segments and per-segment extra data. Each builds one DTO, and its isRequest flag tells the two
 * paths apart. The public mapFromDto goes the other way, turning a DTO into a new communication
 * request with status NEW. Private helpers map single segments, attachments and participants, and
 * a final pass labels earlier segments by which one was sent first.
 */
package com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication.mapper;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;

import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.model.correspondence.CoreCorrespondanceHelper;
import com.privivio.cura.client.core.service.fhir.model.correspondence.CorrespondenceStatusHelper;
import com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication.CareCommunicationDTO;
import com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication.MessageSegmentDTO;
import com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication.PreviousMessageAdditionalInfoDTO;
import com.privivio.cura.kotlin.modules.medcommodule.dto.CareCommunicationParticipantType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationAtchSeg;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationMessageSegment;
import com.privivio.cura.services.api.resources.wrapper.common.CareComCareTeam;
import com.privivio.cura.services.api.resources.wrapper.common.CareComCareTeamInternal;
import com.privivio.cura.services.api.resources.wrapper.common.CareComPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CareComPractitionerInternal;
import com.privivio.cura.services.api.resources.wrapper.common.CareCommunicationLinkAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.ClinicalInformation;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificRecipient;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificSender;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificSenderInternal;
import com.privivio.cura.services.api.valuesets.CareCommunicationAttachmentType;
import com.privivio.cura.services.api.valuesets.CareCommunicationMessageSegmentType;
import com.privivio.cura.services.api.valuesets.CareCommunicationStatus;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds only static members, so no instance is needed and calls share no state through this class.
 */
public class CareCommunicationMapper {

	/**
	 * Code written into the role coding of a built practitioner sender or recipient whose role is
	 * missing, paired with the HL7 NullFlavor code system.
	 */
	public static final String ROLE_SYSTEM_NULL_FLAVOR_CODE = "NAVU";

	/**
	 * Builds the DTO for a care communication. Thread-level fields come from the communication
	 * itself. The latest segment is mapped, then given the communication's subject, category and
	 * structured sender and recipient strings, and its status depends on whether any earlier
	 * segments exist. Earlier segments are merged with their matching extra-info entries, sorted
	 * newest first and labelled. File and link attachment segments are split by type and attached
	 * both to the latest message and to the DTO. The DTO id is left unset here, unlike in the
	 * request overload.
	 */
	public static CareCommunicationDTO mapToDto(MedcomCareCommunication medcomCareCommunication, MedcomCareCommunicationMessageSegment latestMessage, List<MedcomCareCommunicationMessageSegment> previousMessages, List<MedcomCareCommunicationAtchSeg> careCommunicationAtchSegs, List<PreviousMessageAdditionalInfoDTO> previousMessageAdditionalDataDTOs) {

		CareCommunicationDTO careCommunicationDTO = new CareCommunicationDTO();
		careCommunicationDTO.setThreadId(medcomCareCommunication.getCareCommunicationThreadId());
		careCommunicationDTO.setMessageSubject(medcomCareCommunication.getCareCommunicationSubject());
		careCommunicationDTO.setCareCommunicationStatus(medcomCareCommunication.getCareCommunicationStatus());
		careCommunicationDTO.setCategory(CodeDTO.mapDTOOrNull(medcomCareCommunication.getCategory()));
		careCommunicationDTO.setPriority(medcomCareCommunication.getPriority());

		// For a communication the external organization is read from the sender side. If the
		// sender holds no such resource, the name and reference stay null, and the string helpers
		// below then receive a null organization name.
		CuraExternalOrganization extOrganization = medcomCareCommunication.getSender().getResource(CuraExternalOrganization.class);
		if (extOrganization != null) {
			careCommunicationDTO.setRelatedExtOrganizationName(extOrganization.getName());
			careCommunicationDTO.setRelatedExtOrganizationRef(FHIRResourceHelper.getReferenceWithResource(extOrganization));
		}

		MessageSegmentDTO lastestMessageMapped = mapToDto(latestMessage);
		lastestMessageMapped.setMessageSubject(medcomCareCommunication.getCareCommunicationSubject());
		// The boolean arguments are whether there are no earlier segments, and true for the
		// communication path. The request overload passes false, so one helper picks the status
		// for both paths.
		lastestMessageMapped.setStatusEnum(CorrespondenceStatusHelper.prepareStatusToDisplayForMessageSegment(medcomCareCommunication.getCareCommunicationType(), previousMessages.isEmpty(), true));

		// Must follow the organization block, since the related organization name set there is
		// passed as the second argument. For the recipient, the communication's sender-details
		// name is passed instead.
		lastestMessageMapped.setSpecificSender(CoreCorrespondanceHelper.structuredSpecifcSenderToString(medcomCareCommunication.getStructuredSpecificSender(), careCommunicationDTO.getRelatedExtOrganizationName()));
		lastestMessageMapped.setSpecificRecipient(CoreCorrespondanceHelper.structuredSpecifcRecipientToString(medcomCareCommunication.getStructuredSpecificRecipient(), medcomCareCommunication.getSenderDetails().getName()));
		// Only FILE segments go to attachments and only LINK segments go to link attachments, so a
		// segment of any other type is dropped from both lists. The equals call is made on the
		// segment's type, so that type must be non-null.
		lastestMessageMapped.setAttachments(careCommunicationAtchSegs.stream().filter(m -> m.getAttachmentType().equals(CareCommunicationAttachmentType.FILE)).map(m -> CoreCorrespondanceHelper.mapToDto(m.getAttachment())).collect(Collectors.toList()));
		lastestMessageMapped.setLinkAttachments(careCommunicationAtchSegs.stream().filter(m -> m.getAttachmentType().equals(CareCommunicationAttachmentType.LINK)).map(m -> CoreCorrespondanceHelper.mapToDto(m.getLinkAttachment())).collect(Collectors.toList()));
		// Unlike the DTO-level category above, which uses the null-tolerant mapper, this reads the
		// first coding of the category directly, so getCategory() must return an object here.
		lastestMessageMapped.setCategory(CodeDTO.mapDTO(medcomCareCommunication.getCategory().getCodingFirstRep()));
		careCommunicationDTO.setLatestMessage(lastestMessageMapped);

		// The same file and link split is stored again at DTO level, this time comparing the enum
		// constants with ==.
		careCommunicationDTO.setAttachments(careCommunicationAtchSegs.stream().filter(seg -> seg.getAttachmentType() == CareCommunicationAttachmentType.FILE).map(seg -> CoreCorrespondanceHelper.mapToDto(seg.getAttachment())).collect(Collectors.toList()));
		careCommunicationDTO.setLinkAttachments(careCommunicationAtchSegs.stream().filter(seg -> seg.getAttachmentType() == CareCommunicationAttachmentType.LINK).map(seg -> CoreCorrespondanceHelper.mapToDto(seg.getLinkAttachment())).collect(Collectors.toList()));

		// Each earlier segment is enriched from the extra-info list and sorted by sent date,
		// newest first. Comparator.comparing needs a non-null sent date on every segment. Example:
		// segments sent Monday, Wednesday and Tuesday end up ordered Wednesday, Tuesday, Monday.
		List<MessageSegmentDTO> previousMessagesMapped = previousMessages.stream().map(m -> mapToDto(m, previousMessageAdditionalDataDTOs)).sorted(Comparator.comparing(MessageSegmentDTO::getSentDate).reversed()).collect(Collectors.toList());
		// Runs after sorting but does not depend on the order, because it finds the first message
		// by minimum sent date rather than by position.
		prepareStatusToDisplayForPreviousMessageSegments(previousMessagesMapped);

		careCommunicationDTO.setPreviousMessages(previousMessagesMapped);
		// The sender and recipient strings set on the latest message are repeated at DTO level,
		// with the same arguments.
		careCommunicationDTO.setSpecificSender(CoreCorrespondanceHelper.structuredSpecifcSenderToString(medcomCareCommunication.getStructuredSpecificSender(), careCommunicationDTO.getRelatedExtOrganizationName()));

		careCommunicationDTO.setSpecificRecipient(CoreCorrespondanceHelper.structuredSpecifcRecipientToString(medcomCareCommunication.getStructuredSpecificRecipient(), medcomCareCommunication.getSenderDetails().getName()));

		// The structured sender and recipient are also unpacked into separate type, name and role
		// fields. mapFromDto reads those fields back to rebuild the structured objects.
		extractSpecificSenderToDto(careCommunicationDTO, medcomCareCommunication.getStructuredSpecificSender());
		extractSpecificRecipientToDto(careCommunicationDTO, medcomCareCommunication.getStructuredSpecificRecipient());

		// Marks this DTO as coming from a communication rather than a request.
		careCommunicationDTO.setIsRequest(false);
		return careCommunicationDTO;
	}

	/**
	 * Builds the DTO for a communication request. Compared with the communication overload, it
	 * also sets the id, request status and consent fields. It takes the external organization from
	 * the recipient and copies attachments and links from the request itself at DTO level. The
	 * latest message falls back to the request's clinical information when no latest segment is
	 * given. The sender side is read from the internal structured sender.
	 */
	public static CareCommunicationDTO mapToDto(MedcomCareCommunicationComReq medcomCareCommunicationComReq, MedcomCareCommunicationMessageSegment latestMessage, List<MedcomCareCommunicationMessageSegment> previousMessages, List<MedcomCareCommunicationAtchSeg> careCommunicationAtchSegs, List<PreviousMessageAdditionalInfoDTO> previousMessageAdditionalDataDTOs) {

		CareCommunicationDTO careCommunicationDTO = new CareCommunicationDTO();
		careCommunicationDTO.setId(FHIRId.valueOf(medcomCareCommunicationComReq.getId()));
		careCommunicationDTO.setThreadId(medcomCareCommunicationComReq.getCareCommunicationThreadId());
		careCommunicationDTO.setMessageSubject(medcomCareCommunicationComReq.getCareCommunicationSubject());
		careCommunicationDTO.setCommunicationRequestStatus(medcomCareCommunicationComReq.getStatus());
		careCommunicationDTO.setPriority(medcomCareCommunicationComReq.getPriority());
		careCommunicationDTO.setConsentType(CodeDTO.mapDTOOrNull(medcomCareCommunicationComReq.getConsentType()));
		careCommunicationDTO.setConsentProxyName(medcomCareCommunicationComReq.getConsentProxyName());
		careCommunicationDTO.setCategory(CodeDTO.mapDTOOrNull(medcomCareCommunicationComReq.getCategory()));

		// DTO-level attachments come from the request's own lists, while the latest message's
		// attachments come from the attachment segments further down.
		careCommunicationDTO.setLinkAttachments(medcomCareCommunicationComReq.getLinkAttachmentses().stream().map(CoreCorrespondanceHelper::mapToDto).collect(Collectors.toList()));
		careCommunicationDTO.setAttachments(medcomCareCommunicationComReq.getAttachmentses().stream().map(CoreCorrespondanceHelper::mapToDto).collect(Collectors.toList()));

		// For a request the external organization is the recipient. Its getReference result is
		// stored directly rather than built through FHIRResourceHelper as in the other overload.
		CuraExternalOrganization extOrganization = medcomCareCommunicationComReq.getRecipient().getResource(CuraExternalOrganization.class);
		if (extOrganization != null) {
			careCommunicationDTO.setRelatedExtOrganizationName(extOrganization.getName());
			careCommunicationDTO.setRelatedExtOrganizationRef(extOrganization.getReference());
		}

		// With no latest segment, only the clinical-information text is carried over, so the
		// latest message's id, author, sent date, type and segment status stay unset.
		MessageSegmentDTO lastestMessageMapped;
		if (latestMessage != null) {
			lastestMessageMapped = mapToDto(latestMessage);
		} else {
			lastestMessageMapped = mapToDto(medcomCareCommunicationComReq.getClinicalInformation());
		}

		// Segments whose attachment or link is null are skipped here, in addition to the type
		// filter.
		lastestMessageMapped.setAttachments(careCommunicationAtchSegs.stream().filter(seg -> seg.getAttachmentType() == CareCommunicationAttachmentType.FILE).filter(seg -> seg.getAttachment() != null).map(seg -> CoreCorrespondanceHelper.mapToDto(seg.getAttachment())).collect(Collectors.toList()));
		lastestMessageMapped.setLinkAttachments(careCommunicationAtchSegs.stream().filter(seg -> seg.getAttachmentType() == CareCommunicationAttachmentType.LINK).filter(seg -> seg.getLinkAttachment() != null).map(seg -> CoreCorrespondanceHelper.mapToDto(seg.getLinkAttachment())).collect(Collectors.toList()));

		lastestMessageMapped.setMessageSubject(medcomCareCommunicationComReq.getCareCommunicationSubject());
		// Passes false as the last argument to mark the request path. The second argument is true
		// when there are no earlier segments.
		lastestMessageMapped.setStatusEnum(CorrespondenceStatusHelper.prepareStatusToDisplayForMessageSegment(medcomCareCommunicationComReq.getCareCommunicationType(), previousMessages.isEmpty(), false));

		// The sender string comes from the internal structured sender, which takes no organization
		// name. The recipient string gets the related organization name set earlier.
		lastestMessageMapped.setSpecificSender(CoreCorrespondanceHelper.structuredSpecifcSenderInternalToString(medcomCareCommunicationComReq.getStructuredSpecificSenderInternal()));
		lastestMessageMapped.setSpecificRecipient(CoreCorrespondanceHelper.structuredSpecifcRecipientToString(medcomCareCommunicationComReq.getStructuredSpecificRecipient(), careCommunicationDTO.getRelatedExtOrganizationName()));
		lastestMessageMapped.setCategory(CodeDTO.mapDTO(medcomCareCommunicationComReq.getCategory().getCodingFirstRep()));

		careCommunicationDTO.setLatestMessage(lastestMessageMapped);

		// Applies the same enrichment, newest-first sort and labelling as the communication
		// overload, so every earlier segment needs a sent date.
		List<MessageSegmentDTO> previousMessagesMapped = previousMessages.stream().map(m -> mapToDto(m, previousMessageAdditionalDataDTOs)).sorted(Comparator.comparing(MessageSegmentDTO::getSentDate).reversed()).collect(Collectors.toList());
		prepareStatusToDisplayForPreviousMessageSegments(previousMessagesMapped);

		careCommunicationDTO.setPreviousMessages(previousMessagesMapped);

		careCommunicationDTO.setSpecificSender(CoreCorrespondanceHelper.structuredSpecifcSenderInternalToString(medcomCareCommunicationComReq.getStructuredSpecificSenderInternal()));

		careCommunicationDTO.setSpecificRecipient(CoreCorrespondanceHelper.structuredSpecifcRecipientToString(medcomCareCommunicationComReq.getStructuredSpecificRecipient(), careCommunicationDTO.getRelatedExtOrganizationName()));

		// Unpacks the internal sender, whose care-team and practitioner parts are internal
		// variants, into the same DTO fields used by the communication path.
		extractSpecificSenderInternalToDto(careCommunicationDTO, medcomCareCommunicationComReq.getStructuredSpecificSenderInternal());
		extractSpecificRecipientToDto(careCommunicationDTO, medcomCareCommunicationComReq.getStructuredSpecificRecipient());

		// Marks this DTO as coming from a request.
		careCommunicationDTO.setIsRequest(true);
		return careCommunicationDTO;
	}

	/**
	 * Builds a new communication request from a DTO. The request time is the current time, the
	 * care-communication status is always NEW, and the request status is copied from the DTO.
	 * Earlier messages become references by their ids, and attachments and links are converted
	 * with the private overloads. The structured sender and recipient are rebuilt from the DTO's
	 * separate type, name and role fields. The latest message's content becomes the clinical
	 * information, signed by the given practitioner and role.
	 */
	public static MedcomCareCommunicationComReq mapFromDto(CareCommunicationDTO careCommunicationDTO, Reference<CuraCitizen> citizenReference, Reference<CuraOrganization> senderReference, Reference<CuraPractitioner> practitionerReference, CodeDTO<CuraPractitioner.PractitionerRole> practitionerRole) {

		var medcomCareCommunicationComReq = new MedcomCareCommunicationComReq();
		MessageSegmentDTO messageSegmentDTO = careCommunicationDTO.getLatestMessage();

		// new Date() stamps the request with the moment of mapping, not with any time stored in
		// the DTO.
		medcomCareCommunicationComReq.setRequestedOn(new Date());
		medcomCareCommunicationComReq.setCareCommunicationThreadId(careCommunicationDTO.getThreadId());
		medcomCareCommunicationComReq.setSender(senderReference);
		// The recipient is the related external organization reference, the same field that the
		// request overload of mapToDto fills from the recipient.
		medcomCareCommunicationComReq.setRecipient(careCommunicationDTO.getRelatedExtOrganizationRef());
		medcomCareCommunicationComReq.setCitizen(citizenReference);
		medcomCareCommunicationComReq.setPriority(careCommunicationDTO.getPriority());
		medcomCareCommunicationComReq.setConsentType(CodeDTO.mapCodingOrNull(careCommunicationDTO.getConsentType()));
		medcomCareCommunicationComReq.setConsentProxyName(careCommunicationDTO.getConsentProxyName());
		medcomCareCommunicationComReq.setCategory(CodeDTO.mapCodeableConcept(careCommunicationDTO.getCategory()));

		medcomCareCommunicationComReq.setCareCommunicationSubject(careCommunicationDTO.getMessageSubject());
		medcomCareCommunicationComReq.setCareCommunicationType(careCommunicationDTO.getCareCommunicationType());
		medcomCareCommunicationComReq.setCareCommunicationStatus(CareCommunicationStatus.NEW);

		medcomCareCommunicationComReq.setTopicID(careCommunicationDTO.getTopicId());
		medcomCareCommunicationComReq.setStatus(careCommunicationDTO.getCommunicationRequestStatus());

		// Only the ids of earlier messages are kept, each turned into a message-segment reference.
		// Every earlier message DTO needs a non-null id, and none of its other fields is written
		// back.
		medcomCareCommunicationComReq.setPreviousMessageSegmentses(careCommunicationDTO.getPreviousMessages().stream().map(dto -> dto.getId().getReference(MedcomCareCommunicationMessageSegment.class)).collect(Collectors.toList()));

		medcomCareCommunicationComReq.setAttachmentses(careCommunicationDTO.getAttachments().stream().map(CareCommunicationMapper::mapFromDto).collect(Collectors.toList()));
		medcomCareCommunicationComReq.setLinkAttachmentses(careCommunicationDTO.getLinkAttachments().stream().map(CareCommunicationMapper::mapFromDto).collect(Collectors.toList()));

		// Each builder returns empty when its type is null, and ifPresent then leaves the
		// structured field on the request unset.
		buildStructuredSpecificSenderInternal(careCommunicationDTO.getSpecificSenderType(), careCommunicationDTO.getSpecificSenderName(), careCommunicationDTO.getSpecificSenderRole(), senderReference).ifPresent(medcomCareCommunicationComReq::setStructuredSpecificSenderInternal);
		buildStructuredSpecificRecipient(careCommunicationDTO.getSpecificRecipientType(), careCommunicationDTO.getSpecificRecipientName(), careCommunicationDTO.getSpecificRecipientRole(), careCommunicationDTO.getRelatedExtOrganizationRef()).ifPresent(medcomCareCommunicationComReq::setStructuredSpecificRecipient);

		// Must come after the two builder calls, because these strings are derived from the
		// structured objects those calls just set on the request.
		medcomCareCommunicationComReq.setSpecificSender(CoreCorrespondanceHelper.structuredSpecifcSenderInternalToString(medcomCareCommunicationComReq.getStructuredSpecificSenderInternal()));
		medcomCareCommunicationComReq.setSpecificRecipient(CoreCorrespondanceHelper.structuredSpecifcRecipientToString(medcomCareCommunicationComReq.getStructuredSpecificRecipient(), careCommunicationDTO.getRelatedExtOrganizationName()));

		// Only the message text, signer and signer role go into the clinical information.
		// Attachments and subject were already set on the request from DTO-level fields.
		var clinicalInformation = new ClinicalInformation();
		clinicalInformation.setText(messageSegmentDTO.getMessageContent());
		clinicalInformation.setSignedBy(practitionerReference);
		clinicalInformation.setSignedByRole(CodeDTO.mapCodingOrNull(practitionerRole));
		medcomCareCommunicationComReq.setClinicalInformation(clinicalInformation);

		// The reply identifier is added only when it is non-null and contains non-whitespace
		// characters, so a blank value adds nothing.
		if (careCommunicationDTO.getReplyToMessageCuraIdentifier() != null && !careCommunicationDTO.getReplyToMessageCuraIdentifier().isBlank()) {
			medcomCareCommunicationComReq.addIdentifier(new Identifier("http://medcom.referencedletterid.cura.privivio.com", careCommunicationDTO.getReplyToMessageCuraIdentifier()));
		}

		return medcomCareCommunicationComReq;
	}


	/**
	 * Converts a link DTO into a link attachment by copying its title and URL.
	 */
	private static CareCommunicationLinkAttachment mapFromDto(LinkDTO linkDTO) {

		var attachment = new CareCommunicationLinkAttachment();
		attachment.setTitle(linkDTO.title);
		attachment.setLinkUrl(linkDTO.link);
		return attachment;
	}

	/**
	 * Converts an attachment reference into a CuraAttachment, copying URL, title, creation and
	 * content type. The size is wrapped in the HAPI FHIR UnsignedIntDt type.
	 */
	private static CuraAttachment mapFromDto(AttachmentReferenceDTO attachmentReferenceDTO) {

		var attachment = new CuraAttachment();
		attachment.setUrl(attachmentReferenceDTO.url);
		attachment.setTitle(attachmentReferenceDTO.title);
		attachment.setCreation(attachmentReferenceDTO.creation);
		attachment.setContentType(attachmentReferenceDTO.contentType);
		attachment.setSize(new UnsignedIntDt(attachmentReferenceDTO.size));
		return attachment;
	}

	/**
	 * Maps the latest segment: the id comes from the segment's reference, then the shared basic
	 * fields are copied. The caller sets subject, category, display status and attachments.
	 */
	private static MessageSegmentDTO mapToDto(MedcomCareCommunicationMessageSegment messageSegment) {

		MessageSegmentDTO messageSegmentDTO = new MessageSegmentDTO();
		messageSegmentDTO.setId(new FHIRId(messageSegment.getReference().getId()));
		prepareMessageSegmentBasicData(messageSegmentDTO, messageSegment);
		return messageSegmentDTO;
	}

	/**
	 * Maps an earlier segment and merges in the extra-info entry whose previous-message id part
	 * equals this segment's id part. Every entry is checked, so if several match, the last one
	 * wins. If none match, the subject, attachments, participants, category, incoming flag and
	 * parent type stay unset. The status labelling reads the parent type of every non-first
	 * segment that is not internally forwarded, so each such segment relies on a matching entry.
	 */
	private static MessageSegmentDTO mapToDto(MedcomCareCommunicationMessageSegment messageSegment, List<PreviousMessageAdditionalInfoDTO> previousMessageAdditionalDataDTOs) {

		MessageSegmentDTO messageSegmentDTO = new MessageSegmentDTO();
		messageSegmentDTO.setId(new FHIRId(messageSegment.getReference().getId()));
		previousMessageAdditionalDataDTOs.forEach(pmdto -> {
			// Only the id parts are compared, not the whole ids.
			if (pmdto.getPreviousMessageId().getIdPart().equals(messageSegmentDTO.getId().getIdPart())) {
				messageSegmentDTO.setMessageSubject(pmdto.getSubject());
				messageSegmentDTO.setAttachments(pmdto.getAttachmentList());
				messageSegmentDTO.setLinkAttachments(pmdto.getLinkAttachmentList());
				messageSegmentDTO.setSpecificSender(pmdto.getSpecificSender());
				messageSegmentDTO.setSpecificRecipient(pmdto.getSpecificRecipient());
				messageSegmentDTO.setCategory(pmdto.getCategory());
				messageSegmentDTO.setIncoming(pmdto.isIncoming());
				messageSegmentDTO.setParentType(pmdto.getParentType());
			}
		});

		// Basic data is applied after the merge. It writes different fields from the merge, so
		// this order does not change the outcome.
		prepareMessageSegmentBasicData(messageSegmentDTO, messageSegment);
		return messageSegmentDTO;
	}

	/**
	 * Copies content, author, phone, sent date, type and status from a segment. The author
	 * practitioner, its name, the author role and the phone number are all dereferenced, so the
	 * segment must carry them.
	 */
	private static void prepareMessageSegmentBasicData(MessageSegmentDTO messageSegmentDTO, MedcomCareCommunicationMessageSegment messageSegment) {
		messageSegmentDTO.setMessageContent(messageSegment.getContent());
		// Joins the given and family parts of the author's name with one space.
		messageSegmentDTO.setAuthorName(messageSegment.getAuthorPractitioner().getName().getGiven() + " " + messageSegment.getAuthorPractitioner().getName().getFamily());
		CodeableConceptDt practitionerRole = messageSegment.getAuthorPractitionerRole().getCode();
		// Picks the role text in three steps: the first coding's display if it is not null, else
		// the concept text if it is not blank, else the first coding's code. Example: with display
		// null, text "  " and code "X1", the result is "X1". An empty-string display would still
		// be chosen, since only null is checked for it.
		messageSegmentDTO.setAuthorRole(practitionerRole.getCodingFirstRep().getDisplay() != null ? practitionerRole.getCodingFirstRep().getDisplay() : StringUtils.isNotBlank(practitionerRole.getText()) ? practitionerRole.getText() : practitionerRole.getCodingFirstRep().getCode());
		messageSegmentDTO.setAuthorPhoneNumber(messageSegment.getPhoneNumber().getValue());
		messageSegmentDTO.setSentDate(messageSegment.getSent());
		messageSegmentDTO.setType(messageSegment.getType());
		messageSegmentDTO.setStatus(messageSegment.getStatus());
		// The organization name is set only when both the reference and its resource exist. The
		// resource is then read as an external organization.
		if (messageSegment.getAuthorOrganization() != null && messageSegment.getAuthorOrganization().getResource() != null) {
			messageSegmentDTO.setAuthorOrgName(messageSegment.getAuthorOrganization().getResource(CuraExternalOrganization.class).getName());
		}
	}

	/**
	 * Used only when a request has no latest segment, and carries just the clinical text.
	 */
	private static MessageSegmentDTO mapToDto(ClinicalInformation clinicalInformation) {

		MessageSegmentDTO messageSegmentDTO = new MessageSegmentDTO();
		messageSegmentDTO.setMessageContent(clinicalInformation.getText());
		return messageSegmentDTO;
	}

	/**
	 * A care team takes precedence: if the sender has one, only its name and type are copied, with
	 * no role. Otherwise a practitioner sets name, type and role. If both parts are empty, the
	 * DTO's sender fields are left as they were.
	 */
	private static void extractSpecificSenderToDto(CareCommunicationDTO dto, StructuredSpecificSender structuredSpecificSender) {
		if (!structuredSpecificSender.getCareComCareTeam().isEmpty()) {
			CareComCareTeam dattr = structuredSpecificSender.getCareComCareTeam();
			dto.setSpecificSenderName(dattr.getName());
			dto.setSpecificSenderType(CareCommunicationParticipantType.CARE_TEAM);
		} else if (!structuredSpecificSender.getCareComPractitioner().isEmpty()) {
			CareComPractitioner dattr = structuredSpecificSender.getCareComPractitioner();
			dto.setSpecificSenderName(dattr.getName());
			dto.setSpecificSenderType(CareCommunicationParticipantType.PRACTITIONER);
			dto.setSpecificSenderRole(CodeDTO.mapDTOOrNull(dattr.getCode()));
		}
	}

	/**
	 * Applies the same care-team-first rule to the internal sender parts used by requests.
	 */
	private static void extractSpecificSenderInternalToDto(CareCommunicationDTO dto, StructuredSpecificSenderInternal structuredSpecificSenderInternal) {
		if (!structuredSpecificSenderInternal.getCareComCareTeamInternal().isEmpty()) {
			CareComCareTeamInternal dattr = structuredSpecificSenderInternal.getCareComCareTeamInternal();
			dto.setSpecificSenderName(dattr.getName());
			dto.setSpecificSenderType(CareCommunicationParticipantType.CARE_TEAM);
		} else if (!structuredSpecificSenderInternal.getCareComPractitionerInternal().isEmpty()) {
			CareComPractitionerInternal dattr = structuredSpecificSenderInternal.getCareComPractitionerInternal();
			dto.setSpecificSenderName(dattr.getName());
			dto.setSpecificSenderType(CareCommunicationParticipantType.PRACTITIONER);
			dto.setSpecificSenderRole(CodeDTO.mapDTOOrNull(dattr.getCode()));
		}
	}

	/**
	 * Applies the same rule to the recipient: care team first, then a practitioner with role, and
	 * nothing is set when both parts are empty.
	 */
	private static void extractSpecificRecipientToDto(CareCommunicationDTO dto, StructuredSpecificRecipient structuredSpecificRecipient) {
		if (!structuredSpecificRecipient.getCareComCareTeam().isEmpty()) {
			CareComCareTeam dattr = structuredSpecificRecipient.getCareComCareTeam();
			dto.setSpecificRecipientName(dattr.getName());
			dto.setSpecificRecipientType(CareCommunicationParticipantType.CARE_TEAM);
		} else if (!structuredSpecificRecipient.getCareComPractitioner().isEmpty()) {
			CareComPractitioner dattr = structuredSpecificRecipient.getCareComPractitioner();
			dto.setSpecificRecipientName(dattr.getName());
			dto.setSpecificRecipientType(CareCommunicationParticipantType.PRACTITIONER);
			dto.setSpecificRecipientRole(CodeDTO.mapDTOOrNull(dattr.getCode()));
		}
	}

	/**
	 * Labels earlier segments for display. The segment with the earliest sent date gets
	 * NEW_MESSAGE, or FORWARDED or FORWARDED_INCOMING if its own type is FORWARDED. Every other
	 * segment gets FORWARDED if it was internally forwarded, FORWARDED or FORWARDED_INCOMING if
	 * its parent type is FORWARDED, and REPLY otherwise. Example: for segments sent Mon, Tue and
	 * Wed, none of them forwarded and none with parent type FORWARDED, Mon becomes NEW_MESSAGE and
	 * Tue and Wed become REPLY.
	 */
	private static void prepareStatusToDisplayForPreviousMessageSegments(List<MessageSegmentDTO> messages) {

		MessageSegmentDTO firstMessageInThread = findFirstMessageInThread(messages);

		for (MessageSegmentDTO segment : messages) {
			if (segment == null) continue;

			// The identity comparison picks the exact object found above. If two segments share
			// the earliest date, only one of them is treated as first.
			if (segment == firstMessageInThread) {
				// Calls equals on the segment type, so the first segment must have a non-null
				// type. The incoming flag then chooses between the two forwarded statuses.
				segment.setStatusEnum(segment.getType().equals(CareCommunicationMessageSegmentType.FORWARDED) ? (segment.isIncoming() ? GenericCommunicationStatus.FORWARDED_INCOMING : GenericCommunicationStatus.FORWARDED) : GenericCommunicationStatus.NEW_MESSAGE);
			} else if (segment.getType() == CareCommunicationMessageSegmentType.INTERNALLY_FORWARDED) {
				segment.setStatusEnum(GenericCommunicationStatus.FORWARDED);
			} else if (segment.getParentType().equals(CareCommunicationType.FORWARDED)) {
				segment.setStatusEnum(segment.isIncoming() ? GenericCommunicationStatus.FORWARDED_INCOMING : GenericCommunicationStatus.FORWARDED);
			} else {
				segment.setStatusEnum(GenericCommunicationStatus.REPLY);
			}
		}
	}


	/**
	 * Returns the segment with the smallest sent date, or null for an empty list. With an empty
	 * list the loop above has nothing to label anyway.
	 */
	private static MessageSegmentDTO findFirstMessageInThread(List<MessageSegmentDTO> objects) {
		return objects.stream().min(Comparator.comparing(MessageSegmentDTO::getSentDate)).orElse(null);
	}

	/**
	 * Builds the internal structured sender from the DTO's separate fields. A null type yields
	 * empty. CARE_TEAM fills a care-team part with name and organization, and PRACTITIONER fills a
	 * practitioner part with name, role and organization. Any other non-null type still returns a
	 * present but empty object.
	 */
	private static Optional<StructuredSpecificSenderInternal> buildStructuredSpecificSenderInternal(CareCommunicationParticipantType specificSenderType, String specificSenderName, CodeDTO specificSenderRole, Reference<CuraOrganization> senderReference) {
		if (specificSenderType == null)
			return Optional.empty();

		StructuredSpecificSenderInternal structuredSpecificSenderInternal = new StructuredSpecificSenderInternal();
		if (specificSenderType == CareCommunicationParticipantType.CARE_TEAM) {
			var details = new CareComCareTeamInternal();
			details.setName(specificSenderName);
			details.setOrganization(senderReference);
			structuredSpecificSenderInternal.setCareComCareTeamInternal(details);
		} else if (specificSenderType == CareCommunicationParticipantType.PRACTITIONER) {
			var details = new CareComPractitionerInternal();
			details.setName(specificSenderName);
			// A given role is converted to a codeable concept through the CodeDTO.
			if (specificSenderRole != null) {
				details.setCode(specificSenderRole.toCodeableConceptDt());
			} else {
				// No role given: mark the role as not available
				var code = new CodeableConceptDt();
				// getCodingFirstRep adds a first coding to the new, empty concept, and this line
				// sets that coding's system and code.
				code.getCodingFirstRep().setSystem("http://terminology.hl7.org/CodeSystem/v3-NullFlavor").setCode(ROLE_SYSTEM_NULL_FLAVOR_CODE);
				details.setCode(code);
			}
			details.setOrganization(senderReference);
			structuredSpecificSenderInternal.setCareComPractitionerInternal(details);
		}

		return Optional.of(structuredSpecificSenderInternal);
	}

	/**
	 * Mirrors the sender builder for the recipient. The related external organization reference
	 * passed in becomes the organization of the care team or practitioner, and that parameter is a
	 * raw Reference type.
	 */
	private static Optional<StructuredSpecificRecipient> buildStructuredSpecificRecipient(CareCommunicationParticipantType specificRecipientType, String specificRecipientName, CodeDTO specificRecipientRole, Reference organizationReference) {
		if (specificRecipientType == null)
			return Optional.empty();

		StructuredSpecificRecipient structuredSpecificRecipient = new StructuredSpecificRecipient();
		if (specificRecipientType == CareCommunicationParticipantType.CARE_TEAM) {
			var details = new CareComCareTeam();
			details.setName(specificRecipientName);
			details.setOrganization(organizationReference);
			structuredSpecificRecipient.setCareComCareTeam(details);
		} else if (specificRecipientType == CareCommunicationParticipantType.PRACTITIONER) {
			var details = new CareComPractitioner();
			details.setName(specificRecipientName);
			if (specificRecipientRole != null) {
				details.setCode(specificRecipientRole.toCodeableConceptDt());
			} else {
				// No role given: mark the role as not available
				var code = new CodeableConceptDt();
				code.getCodingFirstRep().setSystem("http://terminology.hl7.org/CodeSystem/v3-NullFlavor").setCode(ROLE_SYSTEM_NULL_FLAVOR_CODE);
				details.setCode(code);
			}
			details.setOrganization(organizationReference);
			structuredSpecificRecipient.setCareComPractitioner(details);
		}

		return Optional.of(structuredSpecificRecipient);
	}
}
