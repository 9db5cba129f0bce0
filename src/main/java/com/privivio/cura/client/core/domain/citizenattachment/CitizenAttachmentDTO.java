/*
 * Converts several communication sources into CitizenAttachmentDTOs: raw FHIR attachments, letter
 * and DT letter requests, care communication segments and digital-post inbound communications.
 * Each DTO carries a placedOn record naming its attachment kind and the id of the owning resource.
 * mapDTO is the base mapping that the care-communication, list and inbound paths reuse. For
 * inbound communications, the first payload is the message body and becomes an attachment only
 * when its content type and the requested kinds allow it. Later payloads that hold an AttachmentDt
 * become ordinary attachments.
 */
package com.privivio.cura.client.core.domain.citizenattachment;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.inboundCommunication.InboundCommunicationDTOMapper;
import com.privivio.cura.client.core.util.CollectionUtil;
import com.privivio.cura.services.api.citizenattachment.CitizenAttachmentKind;
import com.privivio.cura.services.api.resources.wrapper.CuraDTLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterTemplateBasic;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostInboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationAtchSeg;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.codec.binary.Base64;

public class CitizenAttachmentDTO extends AttachmentReferenceDTO {

  public String subjectOfMessage;
  public String message;
  public String letterTemplateName;
  public CitizenAttachmentPlacedOnDTO placedOn;

  /**
   * Copies creation, title, content type and url from the FHIR attachment. size is assigned only
   * when present, so a missing size leaves the field as it was. message and letterTemplateName
   * stay unset here.
   */
  public static CitizenAttachmentDTO mapDTO(AttachmentDt attachmentDt, CitizenAttachmentPlacedOnDTO placedOn, String subjectOfMessage) {
    CitizenAttachmentDTO dto = new CitizenAttachmentDTO();
    dto.creation = attachmentDt.getCreation();
    dto.title = attachmentDt.getTitle();
    dto.subjectOfMessage = subjectOfMessage;
    dto.contentType = attachmentDt.getContentType();

    if (attachmentDt.getSize() != null) {
      dto.size = attachmentDt.getSize();
    }

    dto.url = attachmentDt.getUrl();
    dto.placedOn = placedOn;
    return dto;
  }

  /**
   * When the payload content has no creation date, creation falls back to the request's
   * requestedOn. The title is the enum name of the template category rather than a free-text
   * title. The content type is always PDF. The template name is set only when the template
   * reference has a resource attached.
   */
  public static CitizenAttachmentDTO mapCuraLetterDTO(CuraLetterCommunicationRequest curaLetterCommunicationRequest, CuraLetterCommunicationRequest.Payload payload) {
    CitizenAttachmentDTO dto = new CitizenAttachmentDTO();

    dto.creation = payload.getContent().getCreation() != null ? payload.getContent().getCreation() : curaLetterCommunicationRequest.getRequestedOn();
    Reference<CuraLetterTemplateBasic> letterTemplate = curaLetterCommunicationRequest.getLetterTemplate();
    if (letterTemplate.getResource() != null) {
      dto.letterTemplateName = letterTemplate.getResource(CuraLetterTemplateBasic.class).getName();
    }
    dto.title = curaLetterCommunicationRequest.getTemplateCategory().name();
    dto.contentType = "application/pdf";
    dto.url = payload.getContent().getUrl();
    dto.placedOn = CitizenAttachmentPlacedOnDTO.mapDTO(CitizenAttachmentKind.LETTER, new FHIRId(curaLetterCommunicationRequest.getId()));

    if (payload.getContent().getSize() != null) {
      dto.size = payload.getContent().getSize();
    }

    return dto;
  }

  /**
   * Unlike mapCuraLetterDTO, creation comes only from the payload content, with no fallback. The
   * title is the enum name that the value-set binder resolves from the first coding of the
   * category.
   */
  public static CitizenAttachmentDTO mapCuraDTLetterToDTO(CuraDTLetterCommunicationRequest curaDTLetterCommunicationRequest) {
    CitizenAttachmentDTO dto = new CitizenAttachmentDTO();
    dto.creation = curaDTLetterCommunicationRequest.getPayload().getContent().getCreation();
    dto.letterTemplateName = curaDTLetterCommunicationRequest.getLetterName();
    dto.title = LetterTemplateCategoryValueSet.VALUESET_BINDER.fromCodeString(curaDTLetterCommunicationRequest.getCategory().getCodingFirstRep().getCode()).name();
    dto.contentType = "application/pdf";
    dto.url = curaDTLetterCommunicationRequest.getPayload().getContent().getUrl();
    dto.placedOn = CitizenAttachmentPlacedOnDTO.mapDTO(CitizenAttachmentKind.DT_LETTER, new FHIRId(curaDTLetterCommunicationRequest.getId()));

    if (curaDTLetterCommunicationRequest.getPayload().getContent().getSize() != null) {
      dto.size = curaDTLetterCommunicationRequest.getPayload().getContent().getSize();
    }

    return dto;
  }

  /**
   * The segment's attachment is first converted to an AttachmentDt so mapDTO can be reused. The
   * owner is the care communication, and its subject becomes the message subject.
   */
  public static CitizenAttachmentDTO mapCareCommunicationAttachmentSegment(MedcomCareCommunicationAtchSeg attachmentSegment, MedcomCareCommunication medcomCareCommunication) {
    return mapDTO(AttachmentReferenceMapper.mapCuraAttachmentToAttachmentDt(attachmentSegment.getAttachment()), CitizenAttachmentPlacedOnDTO.mapDTO(CitizenAttachmentKind.CARE_COMMUNICATION, new FHIRId(medcomCareCommunication.getId())), medcomCareCommunication.getCareCommunicationSubject());
  }

  /**
   * Each attachment gets its own placedOn instance built from the same kind and owner, while all
   * share one subject. An empty input gives an empty list.
   */
  public static List<CitizenAttachmentDTO> mapDTOs(final List<AttachmentDt> attachments, CitizenAttachmentKind kind, IdDt ownerId, String subjectOfMessage) {
    return attachments.stream()
        .map(attachment -> mapDTO(attachment, CitizenAttachmentPlacedOnDTO.mapDTO(kind, new FHIRId(ownerId)), subjectOfMessage))
        .collect(Collectors.toList());
  }

  /**
   * Concatenates the per-communication results in input order. citizenAttachmentKinds only decides
   * whether each message body is included.
   */
  public static List<CitizenAttachmentDTO> mapInboundCommunicationsToAttachmentDTOs(List<DigitalPostInboundCommunication> inboundCommunications, List<CitizenAttachmentKind> citizenAttachmentKinds) {
    return inboundCommunications
        .stream()
        .map(communication -> getAttachments(communication, citizenAttachmentKinds))
        .flatMap(Collection::stream)
        .collect(Collectors.toList());
  }

  /**
   * Payload 0 is treated as the message body and handled separately, while payloads 1..n are
   * regular attachments. For example, three payloads with a PDF body and kinds [LETTER] give the
   * body DTO plus up to two attachments. A communication without payloads contributes nothing.
   */
  private static List<CitizenAttachmentDTO> getAttachments(DigitalPostInboundCommunication inboundCommunication, List<CitizenAttachmentKind> citizenAttachmentKinds) {
    final List<CitizenAttachmentDTO> attachments = new ArrayList<>();
    if (!inboundCommunication.getPayloads().isEmpty()) {
      final Optional<CitizenAttachmentDTO> bodyOfInboundCommunicationAttachmentIfNeeded = getBodyOfInboundCommunicationAttachmentIfNeeded(inboundCommunication, citizenAttachmentKinds);
      bodyOfInboundCommunicationAttachmentIfNeeded.ifPresent(attachments::add);

      // subList starts at index 1 to skip the body. Payloads whose content is not an AttachmentDt
      // are dropped.
      if (inboundCommunication.getPayloads().size() > 1) {
        final List<AttachmentDt> payloadAttachments = inboundCommunication.getPayloads()
            .subList(1, inboundCommunication.getPayloads().size())
            .stream()
            .filter(payload -> payload.getContent() instanceof AttachmentDt)
            .map(payload -> (AttachmentDt) payload.getContent()).collect(Collectors.toList());
        // The subject and kind are resolved once per communication and shared by all of its
        // attachments.
        final String inboundCommunicationSubject = InboundCommunicationDTOMapper.getInboundCommunicationSubject(inboundCommunication);
        attachments.addAll(mapDTOs(payloadAttachments, InboundCommunicationDTOMapper.getCitizenAttachmentKindOfInboundCommunication(inboundCommunication), inboundCommunication.getId(), inboundCommunicationSubject));
      }
    }
    return attachments;
  }

  /**
   * Only a body held as an AttachmentDt can become an attachment; any other content type of
   * payload 0 is skipped.
   */
  private static Optional<CitizenAttachmentDTO> getBodyOfInboundCommunicationAttachmentIfNeeded(DigitalPostInboundCommunication inboundCommunication, List<CitizenAttachmentKind> citizenAttachmentKinds) {
    final IDatatype content = inboundCommunication.getPayloads().get(0).getContent();
    if (content instanceof AttachmentDt) {
      final AttachmentDt attachmentDt = (AttachmentDt) content;
      if (shouldBodyOfInboundCommunicationBeInAttachment(citizenAttachmentKinds, attachmentDt)) {
        return Optional.of(mapBodyOfInboundCommunicationToAttachmentDTO(attachmentDt, inboundCommunication));
      }
    }
    return Optional.empty();
  }


  /**
   * An empty kinds list always gives false. The content type is lower-cased, so "Application/PDF"
   * matches. PDF and HTML bodies qualify for DIGITAL_POST, LETTER or DT_LETTER, plain text only
   * for LETTER or DT_LETTER, and any other type never. For example, kinds [DIGITAL_POST] with a
   * "text/plain" body gives false.
   */
  private static boolean shouldBodyOfInboundCommunicationBeInAttachment(List<CitizenAttachmentKind> citizenAttachmentKinds, AttachmentDt bodyOfInboundCommunication) {
    if (CollectionUtils.isNotEmpty(citizenAttachmentKinds)) {
      switch (bodyOfInboundCommunication.getContentType().toLowerCase()) {
        case "application/pdf":
        case "text/html":
          return CollectionUtil.containsAny(citizenAttachmentKinds, Arrays.asList(CitizenAttachmentKind.DIGITAL_POST, CitizenAttachmentKind.LETTER, CitizenAttachmentKind.DT_LETTER));
        case "text/plain":
          return CollectionUtil.containsAny(citizenAttachmentKinds, Arrays.asList(CitizenAttachmentKind.LETTER, CitizenAttachmentKind.DT_LETTER));
        default:
          break;
      }
    }
    return false;
  }

  /**
   * The body's own title doubles as the message subject. creation is overwritten with the
   * communication's received time, replacing the value mapDTO copied. message is the
   * Base64-decoded body data, turned into a String with the platform default charset.
   */
  private static CitizenAttachmentDTO mapBodyOfInboundCommunicationToAttachmentDTO(AttachmentDt bodyOfInboundCommunication, DigitalPostInboundCommunication inboundCommunication) {
    final CitizenAttachmentPlacedOnDTO citizenAttachmentPlacedOnDTO = CitizenAttachmentPlacedOnDTO.mapDTO(InboundCommunicationDTOMapper.getCitizenAttachmentKindOfInboundCommunication(inboundCommunication), new FHIRId(inboundCommunication.getId()));
    CitizenAttachmentDTO dto = mapDTO(bodyOfInboundCommunication, citizenAttachmentPlacedOnDTO, bodyOfInboundCommunication.getTitle());
    dto.creation = inboundCommunication.getReceived();
    dto.message = new String(Base64.decodeBase64(bodyOfInboundCommunication.getData()));
    return dto;
  }
}
