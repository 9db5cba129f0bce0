/*
 * Holds one care communication as a mutable bean with no logic of its own. It groups the
 * communication's FHIR id, subject, topic and thread ids, and attachments and links. It keeps the
 * latest MessageSegmentDTO apart from the list of earlier segments. Sender and recipient details
 * are held in several parallel forms, alongside category, consent, type, status, priority, a
 * related external organization and a reply-to identifier. Every setter stores its argument as
 * given and every getter returns the stored value, so the caller that fills the object decides
 * which fields are set and keeps them consistent.
 */
package com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.kotlin.modules.medcommodule.dto.CareCommunicationParticipantType;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificRecipient;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificSender;
import com.privivio.cura.services.api.valuesets.CareCommunicationPriority;
import com.privivio.cura.services.api.valuesets.CareCommunicationStatus;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so serializing throws
 * NotSerializableException if any non-null field holds an object whose runtime class is not
 * serializable.
 */
public class CareCommunicationDTO implements Serializable {

    /**
     * Null until setId is called; the no-arg constructor assigns nothing.
     */
    private FHIRId id;
    private String messageSubject;
    private String topicId;
    private String threadId;
    /**
     * File attachments and link attachments are kept in two separate lists, each null until its
     * setter runs, so readers must handle null as well as empty.
     */
    private List<AttachmentReferenceDTO> attachments;
    private List<LinkDTO> linkAttachments;

    /**
     * The newest segment is held on its own rather than as an element of previousMessages; nothing
     * here orders the previous list or stops the same segment from appearing in both places.
     */
    private MessageSegmentDTO latestMessage;
    private List<MessageSegmentDTO> previousMessages;

    private CodeDTO category;
    private CodeDTO consentType;
    private String consentProxyName;

    /**
     * A single free-text body kept apart from the previousMessages segment list; no code in this
     * class builds one from the other.
     */
    private String otherCommunicationPrevMessagesBody;
    /**
     * The sender and recipient are each described in several independent forms: a plain string, a
     * participant type, a role code, a structured object, and a separate display name further
     * down. No setter derives one form from another, so changing one leaves the rest as they were.
     */
    private String specificSender;
    private String specificRecipient;
    private CareCommunicationParticipantType specificSenderType;
    private CareCommunicationParticipantType specificRecipientType;
    private CodeDTO specificSenderRole;
    private CodeDTO specificRecipientRole;

    private CareCommunicationType careCommunicationType;
    /**
     * Two status fields of different types coexist: a HAPI FHIR DSTU2 request-status enum and the
     * project's care communication status. Setting one does not update the other.
     */
    private CommunicationRequestStatusEnum communicationRequestStatus;

    private CareCommunicationStatus careCommunicationStatus;

    private CareCommunicationPriority priority;

    private StructuredSpecificSender structuredSpecificSender;
    private StructuredSpecificRecipient structuredSpecificRecipient;

    /**
     * The organization reference and its display name are set independently; the name is not
     * looked up from the reference.
     */
    private Reference<CuraExternalOrganization> relatedExtOrganizationRef;
    private String relatedExtOrganizationName;
    private String specificSenderName;
    private String specificRecipientName;
    private String replyToMessageCuraIdentifier;

    /**
     * Primitive boolean, so it reads false until setIsRequest(true) is called, and it cannot
     * express an unknown state the way the null-able object fields can.
     */
    private boolean isRequest;

    /**
     * All object fields start null and isRequest starts false.
     */
    public CareCommunicationDTO() {
        // No args constructor.
    }


    // getters & setters ==========================================================================


    public CodeDTO getCategory() {
        return category;
    }

    public void setCategory(CodeDTO category) {
        this.category = category;
    }

    public String getMessageSubject() {
        return messageSubject;

    }

    public void setMessageSubject(String messageSubject) {
        this.messageSubject = messageSubject;
    }

    public MessageSegmentDTO getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageSegmentDTO latestMessage) {
        this.latestMessage = latestMessage;
    }

    public List<MessageSegmentDTO> getPreviousMessages() {
        // Returns the stored list itself, not a copy, so adding to or removing from it changes
        // this DTO.
        return previousMessages;
    }

    public void setPreviousMessages(List<MessageSegmentDTO> previousMessages) {
        // Keeps the caller's list reference without copying or null checks; later changes the
        // caller makes to that list show up here.
        this.previousMessages = previousMessages;
    }

    public CodeDTO getConsentType() {
        return consentType;
    }

    public void setConsentType(CodeDTO consentType) {
        this.consentType = consentType;
    }

    public CareCommunicationStatus getCareCommunicationStatus() {
        return careCommunicationStatus;
    }

    public void setCareCommunicationStatus(CareCommunicationStatus careCommunicationStatus) {
        this.careCommunicationStatus = careCommunicationStatus;
    }

    public CareCommunicationType getCareCommunicationType() {
        return careCommunicationType;
    }

    public void setCareCommunicationType(CareCommunicationType careCommunicationType) {
        this.careCommunicationType = careCommunicationType;
    }

    public CommunicationRequestStatusEnum getCommunicationRequestStatus() {
        return communicationRequestStatus;
    }

    public void setCommunicationRequestStatus(CommunicationRequestStatusEnum communicationRequestStatus) {
        this.communicationRequestStatus = communicationRequestStatus;
    }

    public String getRelatedExtOrganizationName() {
        return relatedExtOrganizationName;
    }

    public void setRelatedExtOrganizationName(String relatedExtOrganizationName) {
        this.relatedExtOrganizationName = relatedExtOrganizationName;
    }

    public Reference<CuraExternalOrganization> getRelatedExtOrganizationRef() {
        return relatedExtOrganizationRef;
    }

    public void setRelatedExtOrganizationRef(Reference<CuraExternalOrganization> relatedExtOrganizationRef) {
        this.relatedExtOrganizationRef = relatedExtOrganizationRef;
    }

    public CareCommunicationPriority getPriority() {
        return priority;
    }

    public void setPriority(CareCommunicationPriority priority) {
        this.priority = priority;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public FHIRId getId() {
        return id;
    }

    public void setId(FHIRId id) {
        this.id = id;
    }

    public String getOtherCommunicationPrevMessagesBody() {
        return otherCommunicationPrevMessagesBody;
    }

    public void setOtherCommunicationPrevMessagesBody(String otherCommunicationPrevMessagesBody) {
        this.otherCommunicationPrevMessagesBody = otherCommunicationPrevMessagesBody;
    }

    public List<AttachmentReferenceDTO> getAttachments() {
        // Returns the same list instance that was set, or null if none was.
        return attachments;
    }

    public void setAttachments(List<AttachmentReferenceDTO> attachments) {
        this.attachments = attachments;
    }

    public List<LinkDTO> getLinkAttachments() {
        return linkAttachments;
    }

    public void setLinkAttachments(List<LinkDTO> linkAttachments) {
        this.linkAttachments = linkAttachments;
    }

    public void setConsentProxyName(String consentProxyName) {
        this.consentProxyName = consentProxyName;
    }

    public String getConsentProxyName() {
        return consentProxyName;
    }

    public String getSpecificSender() {
        return specificSender;
    }

    public void setSpecificSender(String specificSender) {
        this.specificSender = specificSender;
    }

    public String getSpecificRecipient() {
        return specificRecipient;
    }

    public void setSpecificRecipient(String specificRecipient) {
        this.specificRecipient = specificRecipient;
    }

    public String getSpecificSenderName() {
        return specificSenderName;
    }

    public void setSpecificSenderName(String specificSenderName) {
        this.specificSenderName = specificSenderName;
    }

    public CareCommunicationParticipantType getSpecificSenderType() {
        return specificSenderType;
    }

    public void setSpecificSenderType(CareCommunicationParticipantType specificSenderType) {
        this.specificSenderType = specificSenderType;
    }

    public String getSpecificRecipientName() {
        return specificRecipientName;
    }

    public void setSpecificRecipientName(String specificRecipientName) {
        this.specificRecipientName = specificRecipientName;
    }

    public CareCommunicationParticipantType getSpecificRecipientType() {
        return specificRecipientType;
    }

    public void setSpecificRecipientType(CareCommunicationParticipantType specificRecipientType) {
        this.specificRecipientType = specificRecipientType;
    }

    public CodeDTO getSpecificSenderRole() {
        return specificSenderRole;
    }

    public void setSpecificSenderRole(CodeDTO specificSenderRole) {
        this.specificSenderRole = specificSenderRole;
    }

    public CodeDTO getSpecificRecipientRole() {
        return specificRecipientRole;
    }

    public void setSpecificRecipientRole(CodeDTO specificRecipientRole) {
        this.specificRecipientRole = specificRecipientRole;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setIsRequest(boolean request) {
        // The setter is named setIsRequest while the getter is isRequest(); callers must use these
        // exact names.
        isRequest = request;
    }

    public String getReplyToMessageCuraIdentifier() {
        return replyToMessageCuraIdentifier;
    }

    public void setReplyToMessageCuraIdentifier(String replyToMessageCuraIdentifier) {
        this.replyToMessageCuraIdentifier = replyToMessageCuraIdentifier;
    }
}
