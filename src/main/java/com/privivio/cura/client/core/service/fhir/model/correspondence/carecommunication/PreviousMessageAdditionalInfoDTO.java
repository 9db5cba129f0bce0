/*
 * Holds extra details for a previous message as a plain mutable bean with no logic. It stores the
 * message's id, subject, attachment and link lists, sender and recipient strings, category code,
 * incoming flag and the parent communication type. These fields mirror ones in MessageSegmentDTO
 * under partly different names, such as subject and attachmentList. Values are stored and returned
 * unchanged.
 */
package com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication;

import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;

import java.util.List;

/**
 * Unlike the two DTOs above, this class does not implement Serializable. It has only the implicit
 * no-arg constructor, so every field starts at its default.
 */
public class PreviousMessageAdditionalInfoDTO {
    private FHIRId previousMessageId;

    private String subject;
    /**
     * Both lists are null until set, and the getters return the same list instances that were
     * passed in.
     */
    private List<AttachmentReferenceDTO> attachmentList;
    private List<LinkDTO> linkAttachmentList;

    private String specificSender;
    private String specificRecipient;

    private CodeDTO category;
    /**
     * Primitive boolean defaulting to false, so an unset direction reads as outgoing.
     */
    private boolean isIncoming;
    /**
     * Holds the communication type of the message this entry belongs to; no code here checks it
     * against the other fields.
     */
    private CareCommunicationType parentType;

    public FHIRId getPreviousMessageId() {
        return previousMessageId;
    }

    public void setPreviousMessageId(FHIRId previousMessageId) {
        this.previousMessageId = previousMessageId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<AttachmentReferenceDTO> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachmentReferenceDTO> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public List<LinkDTO> getLinkAttachmentList() {
        return linkAttachmentList;
    }

    public void setLinkAttachmentList(List<LinkDTO> linkAttachmentList) {
        this.linkAttachmentList = linkAttachmentList;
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
}
