/*
 * Serializable detail form of one inbound communication: its subject, message text, received date
 * and attachment references.
 */
package com.privivio.cura.client.core.domain.inboundCommunication;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class InboundCommunicationDTO implements Serializable {

    public MessageContentType messageType;
    public String subject;
    public String message;
    public Date receivedDate;
    public List<AttachmentReferenceDTO> attachments;

    /**
     * UNSUPPORTED covers a first payload that is not an attachment or whose content type is not
     * PDF, HTML or plain text.
     */
    public enum MessageContentType {
        PDF,
        HTML,
        PLAIN_TEXT,
        UNSUPPORTED
    }
}
