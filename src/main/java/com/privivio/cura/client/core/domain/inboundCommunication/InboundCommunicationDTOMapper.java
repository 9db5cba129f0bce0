/*
 * Converts inbound digital post communications into detail DTOs. The first payload is read as the
 * message body and its title as the subject, while each later attachment payload becomes an
 * attachment reference. The content type of the first payload decides how its data becomes text
 * and which message type is reported. A separate helper classifies a communication as organization
 * or citizen post by the type of its original request.
 */
package com.privivio.cura.client.core.domain.inboundCommunication;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.services.api.citizenattachment.CitizenAttachmentKind;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostInboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.codec.Charsets;
import org.apache.commons.codec.binary.Base64;

public class InboundCommunicationDTOMapper {

    /**
     * Applies toDTO to each communication in order; the collection must not be null.
     */
    public static List<InboundCommunicationDTO> toDTOs(Collection<DigitalPostInboundCommunication> inboundCommunications, boolean includePdfPayload) {
        return inboundCommunications.stream().map(comm -> toDTO(comm, includePdfPayload)).collect(Collectors.toList());
    }

    public static InboundCommunicationDTO toDTO(DigitalPostInboundCommunication inboundCommunication, boolean includePdfPayload) {
        InboundCommunicationDTO dto = new InboundCommunicationDTO();
        // Without payloads only the received date is set; subject, message, message type and
        // attachments stay null.
        if (!inboundCommunication.getPayloads().isEmpty()) {
            // The first payload is the message body and is used only when it is an AttachmentDt;
            // later payloads become attachments.
            IDatatype firstContent = inboundCommunication.getPayloads().get(0).getContent();
            AttachmentDt payload = firstContent instanceof AttachmentDt ? (AttachmentDt) firstContent : null;
            dto.subject = getInboundCommunicationSubject(inboundCommunication);
            dto.attachments = getAttachments(inboundCommunication);
            // A missing attachment body maps to the empty string, which falls to the default case;
            // the content type is lower-cased, so for example "Text/HTML" still matches text/html.
            switch (payload == null ? "" : payload.getContentType().toLowerCase()) {
                case "application/pdf":
                    // With includePdfPayload false the message is null, while the type is still
                    // reported as PDF.
                    if (includePdfPayload) {
                        // The raw data bytes are read as ASCII text without Base64 decoding,
                        // unlike the two text cases.
                        dto.message = new String(payload.getData(), Charsets.US_ASCII);
                    } else {
                        dto.message = null;
                    }
                    dto.messageType = InboundCommunicationDTO.MessageContentType.PDF;
                    break;
                case "text/html":
                    // HTML and plain text data are Base64-decoded and the result is read with the
                    // platform default charset.
                    dto.message = new String(Base64.decodeBase64(payload.getData()));
                    dto.messageType = InboundCommunicationDTO.MessageContentType.HTML;
                    break;
                case "text/plain":
                    dto.message = new String(Base64.decodeBase64(payload.getData()));
                    dto.messageType = InboundCommunicationDTO.MessageContentType.PLAIN_TEXT;
                    break;
                default:
                    dto.messageType = InboundCommunicationDTO.MessageContentType.UNSUPPORTED;
            }
        }
        dto.receivedDate = inboundCommunication.getReceived();
        return dto;
    }

    public static String getInboundCommunicationSubject(DigitalPostInboundCommunication inboundCommunication) {
        if (!inboundCommunication.getPayloads().isEmpty()) {
            IDatatype firstPayload = inboundCommunication.getPayloads().get(0).getContent();
            if (firstPayload instanceof AttachmentDt) {
                return ((AttachmentDt) firstPayload).getTitle();
            }
        }
        return null;
    }

    public static CitizenAttachmentKind getCitizenAttachmentKindOfInboundCommunication(DigitalPostInboundCommunication inboundCommunication) {
        // A GenericCommunicationRequest as the original request's resource means organization
        // post; any other resource, including none, means citizen post.
        return inboundCommunication.getOriginalRequest().getResource() instanceof GenericCommunicationRequest
                ? CitizenAttachmentKind.INCOMING_DIGITAL_POST_ORGANIZATION
                : CitizenAttachmentKind.INCOMING_DIGITAL_POST_CITIZEN;
    }

    private static List<AttachmentReferenceDTO> getAttachments(DigitalPostInboundCommunication inboundCommunication) {
        // Skips the first payload, which is the message body, and keeps only attachment contents;
        // at least one payload must exist, as subList(1, 0) would throw.
        return AttachmentReferenceMapper.mapAll(
                inboundCommunication.getPayloads()
                        .subList(1, inboundCommunication.getPayloads().size())
                        .stream()
                        .filter(i -> i.getContent() instanceof AttachmentDt)
                        .map(p -> (AttachmentDt) p.getContent())
                        .collect(Collectors.toList()));
    }
}
