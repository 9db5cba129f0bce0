/*
 * Holds one message segment of a care communication as a mutable bean with no logic of its own. It
 * stores the segment's id, subject and content, the author's role, name, phone number and
 * organization, and the sent date. It also stores a segment type, the parent communication's type,
 * sender, recipient, attachments, links, category, an incoming flag and two status values.
 * CareCommunicationDTO holds one of these as its latest message and a list of them as previous
 * messages. Values are stored and returned exactly as given.
 */
package com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication;

import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.valuesets.CareCommunicationMessageSegmentType;
import com.privivio.cura.services.api.valuesets.CareCommunicationStatus;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Serializable like its parent DTO, so any non-null field whose runtime class is not serializable
 * makes Java serialization throw.
 */
public class MessageSegmentDTO implements Serializable {

    private FHIRId id;
    private String messageSubject;
    private String messageContent;

    private String authorRole;
    private String authorName;

    private String authorPhoneNumber;

    private String authorOrgName;
    /**
     * java.util.Date is mutable, and the getter and setter share the same instance, so changing
     * the Date object elsewhere changes this segment's sent date.
     */
    private Date sentDate;

    /**
     * The segment's own type and the type of the communication it belongs to are separate fields,
     * and neither is filled from the other.
     */
    private CareCommunicationMessageSegmentType type;
    private CareCommunicationType parentType;
    private String specificSender;
    private String specificRecipient;
    private List<AttachmentReferenceDTO> attachments;
    private List<LinkDTO> linkAttachments;
    private CodeDTO category;
    /**
     * Defaults to false, so a segment whose direction was never set reads as outgoing.
     */
    private boolean isIncoming;

    /**
     * Two status fields of different types, set independently; setStatus does not update
     * statusEnum or the reverse.
     */
    private CareCommunicationStatus status;
    private GenericCommunicationStatus statusEnum;


    /**
     * Leaves every object field null and isIncoming false.
     */
    public MessageSegmentDTO() {
        // No args constructor
    }


    // getters & setters ==========================================================================

    public FHIRId getId() {
        return id;
    }

    public void setId(FHIRId id) {
        this.id = id;
    }

    public String getMessageSubject() {
        return messageSubject;
    }

    public void setMessageSubject(String messageSubject) {
        this.messageSubject = messageSubject;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getAuthorRole() {
        return authorRole;
    }

    public void setAuthorRole(String authorRole) {
        this.authorRole = authorRole;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorPhoneNumber() {
        return authorPhoneNumber;
    }

    public void setAuthorPhoneNumber(String authorPhoneNumber) {
        this.authorPhoneNumber = authorPhoneNumber;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    public CareCommunicationMessageSegmentType getType() {
        return type;
    }

    public void setType(CareCommunicationMessageSegmentType type) {
        this.type = type;
    }

    public CareCommunicationStatus getStatus() {
        return status;
    }

    public void setStatus(CareCommunicationStatus status) {
        this.status = status;
    }

    public void setStatusEnum(GenericCommunicationStatus statusEnum) {
        this.statusEnum = statusEnum;
    }

    public GenericCommunicationStatus getStatusEnum() {
        return statusEnum;
    }

    public List<AttachmentReferenceDTO> getAttachments() {
        // Returns the stored list reference, or null if setAttachments was never called.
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

    public CodeDTO getCategory() {
        return category;
    }

    public void setCategory(CodeDTO category) {
        this.category = category;
    }

    public boolean isIncoming() {
        return isIncoming;
    }

    public void setIncoming(boolean incoming) {
        isIncoming = incoming;
    }

    public CareCommunicationType getParentType() {
        return parentType;
    }

    public void setParentType(CareCommunicationType parentType) {
        this.parentType = parentType;
    }

    public String getAuthorOrgName() {
        return authorOrgName;
    }

    public void setAuthorOrgName(String authorOrgName) {
        this.authorOrgName = authorOrgName;
    }
}
