/*
 * Collects display data about earlier care-communication messages and formats sender and recipient
 * labels. The combined lookup first runs the incoming matcher and then the outgoing matcher. Each
 * matcher pairs previous-message ids with resources whose message-segment id part they contain,
 * and builds one DTO per pair through a private factory. Incoming attachments are looked up in a
 * separate list of attachment segments. Outgoing attachments are read straight from the resource,
 * and both paths use the mapToDto overloads. The three label formatters share roleToString for the
 * optional role suffix.
 */
package com.privivio.cura.client.core.service.fhir.model.correspondence;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;

import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication.PreviousMessageAdditionalInfoDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationAtchSeg;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;
import com.privivio.cura.services.api.resources.wrapper.common.CareCommunicationLinkAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificRecipient;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificSender;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificSenderInternal;
import com.privivio.cura.services.api.valuesets.CareCommunicationAttachmentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class CoreCorrespondanceHelper {

  public static String OTHER_CATEGORY_CODE = "other";
  public static String REGARDING_REFERAL_CATEGORY_CODE = "regarding-referral";

  /**
   * Gets list of additional information for previous messages from care communications incoming and outgoing.
   *
   * @param previousMessageSegments message ids set as previous messages
   * @param medcomCareCommunications incoming care communications resources
   * @param MedcomCareCommunicationComReqs out going care communications resources
   * @param MedcomCareCommunicationAtchSegs attachment segments
   * @return list of additional information for previous messages found.
   */
  public static List<PreviousMessageAdditionalInfoDTO> getAdditionalDataFromCareCommunicationForPreviousMessageSegments(
      List<String> previousMessageSegments,
      List<MedcomCareCommunication> medcomCareCommunications,
      List<MedcomCareCommunicationComReq> MedcomCareCommunicationComReqs,
      List<MedcomCareCommunicationAtchSeg> MedcomCareCommunicationAtchSegs) {

    // Incoming results always come before outgoing ones. Within each group, order follows
    // previousMessageSegments first and then the resource list.
    List<PreviousMessageAdditionalInfoDTO> resultList = new ArrayList<>();
    resultList.addAll(getAdditionalDataFromIncomingCareCommunicationForPreviousMessageSegments(previousMessageSegments,
        medcomCareCommunications, MedcomCareCommunicationAtchSegs));
    resultList.addAll(getAdditionalDataFromOutgoingCareCommunicationForPreviousMessageSegments(previousMessageSegments,
        MedcomCareCommunicationComReqs));

    return resultList;
  }

  /**
   * Gets list of additional information for previous messages from incoming care communications.
   *
   * @param previousMessageSegments message ids set as previous messages
   * @param medcomCareCommunications incoming care communications resources
   * @param attachmentSegments attachment segments
   * @return list of additional information for previous messages found in incoming care communications.
   */
  public static List<PreviousMessageAdditionalInfoDTO> getAdditionalDataFromIncomingCareCommunicationForPreviousMessageSegments(
      List<String> previousMessageSegments, List<MedcomCareCommunication> medcomCareCommunications,
      List<MedcomCareCommunicationAtchSeg> attachmentSegments) {

    List<PreviousMessageAdditionalInfoDTO> resultList = new ArrayList<>();
    // The nested loop tests every previous id against every resource, so the cost grows with the
    // product of the two list sizes.
    for (String previousId : previousMessageSegments) {
      for (MedcomCareCommunication medcomCareCommunication : medcomCareCommunications) {
        // The match is substring containment, not equality, so a longer id string that embeds the
        // segment's id part also matches. A resource matched by two previous ids yields two DTOs,
        // so the result can contain duplicates.
        if (previousId.contains(medcomCareCommunication.getMessageSegment().getId().getIdPart())) {
          resultList.add(createPreviousMessageAdditionalInfoDTOForIncomingCommunication(medcomCareCommunication
                , attachmentSegments));
        }
      }
    }
    return resultList;
  }

  /**
   * Gets list of additional information for previous messages from outgoing care communications.
   *
   * @param previousMessageSegments message ids set as previous messages
   * @param MedcomCareCommunicationComReqs outgoing care communications resources
   * @return list of additional information for previous messages found in outgoing care communications.
   */
  public static List<PreviousMessageAdditionalInfoDTO> getAdditionalDataFromOutgoingCareCommunicationForPreviousMessageSegments(
      List<String> previousMessageSegments,
      List<MedcomCareCommunicationComReq> MedcomCareCommunicationComReqs) {

    List<PreviousMessageAdditionalInfoDTO> resultList = new ArrayList<>();
    for (String previousId : previousMessageSegments) {
      for (MedcomCareCommunicationComReq medcomCareCommunication : MedcomCareCommunicationComReqs) {
        // Uses the same containment rule as the incoming matcher. No attachment segments are
        // passed, because outgoing DTOs take their attachments directly from the ComReq resource.
        if (previousId.contains(medcomCareCommunication.getMessageSegment().getId().getIdPart())) {
          resultList.add(createPreviousMessageAdditionalInfoDTOForOutgoingCommunication(medcomCareCommunication));
        }
      }
    }
    return resultList;
  }


  /**
   * Prefers the external contact point's telephone number when it is present and not blank.
   * Otherwise it falls back to the first telecom whose system is PHONE, and returns null when
   * there is none.
   */
  @SuppressWarnings("squid:S3776")
  public static String getTelephoneNumberForOrganization(CuraOrganization curaOrganization) {
    if (curaOrganization.getExternalContactPoint() != null
        && curaOrganization.getExternalContactPoint().getTelephoneNumber() != null
        && !StringUtils.isBlank(curaOrganization.getExternalContactPoint().getTelephoneNumber().getValue())) {
      return curaOrganization.getExternalContactPoint().getTelephoneNumber().getValue();
    } else {
      // The fallback value is returned as is, without the blank check used above. getTelecoms() is
      // streamed directly, so it must not be null.
      Optional<CuraContactPoint> contactPoint = curaOrganization.getTelecoms().stream()
          .filter(c -> c.getSystem() == ContactPointSystemEnum.PHONE).findFirst();
      if (contactPoint.isPresent()) {
        return contactPoint.get().getValue();
      }
    }
    return null;
  }

  /**
   * Maps cura attachment to attachment reference dto.
   *
   * @param curaAttachment cura attachment.
   * @return attachment reference dto.
   */
  public static AttachmentReferenceDTO mapToDto(CuraAttachment curaAttachment) {
    AttachmentReferenceDTO attachmentReferenceDTO = new AttachmentReferenceDTO();
    attachmentReferenceDTO.url = curaAttachment.getUrl();
    attachmentReferenceDTO.title = curaAttachment.getTitle();
    attachmentReferenceDTO.creation = curaAttachment.getCreation();
    attachmentReferenceDTO.contentType = curaAttachment.getContentType();
    // getSize().getValue() is dereferenced without a null check, so every attachment must carry a
    // size. The value is narrowed to int.
    attachmentReferenceDTO.size = curaAttachment.getSize().getValue().intValue();

    return attachmentReferenceDTO;
  }

  /**
   * Builds an incoming DTO. Attachments are linked to the communication through the id parts of
   * its own attachment references, matched against the supplied segments.
   */
  private static PreviousMessageAdditionalInfoDTO createPreviousMessageAdditionalInfoDTOForIncomingCommunication(
      MedcomCareCommunication medcomCareCommunicationToCompareWith, List<MedcomCareCommunicationAtchSeg> attachmentSegments) {
    PreviousMessageAdditionalInfoDTO result = new PreviousMessageAdditionalInfoDTO();
    result.setPreviousMessageId(new FHIRId(medcomCareCommunicationToCompareWith.getMessageSegment().getId()));
    result.setSubject(medcomCareCommunicationToCompareWith.getCareCommunicationSubject());
    result.setSpecificSender(medcomCareCommunicationToCompareWith.getSpecificSender());
    result.setSpecificRecipient(medcomCareCommunicationToCompareWith.getSpecificRecipient());
    result.setCategory(CodeDTO.mapDTOOrNull(medcomCareCommunicationToCompareWith.getCategory()));
    result.setIncoming(true);
    result.setParentType(medcomCareCommunicationToCompareWith.
        getCareCommunicationType());
    // When the segment list is empty, neither list setter is called and the DTO keeps its initial
    // attachment lists. The outgoing factory, by contrast, always sets both lists.
    if (!attachmentSegments.isEmpty()) {

      // Only segments referenced by this communication are used, and unreferenced segments in
      // attachmentSegments are ignored.
      List<String> incommingAttachmentSegIds = medcomCareCommunicationToCompareWith.getAttachmentses().stream().map(a -> a.getId().getIdPart()).collect(Collectors.toList());

      List<AttachmentReferenceDTO> attachments = new ArrayList<>();
      List<LinkDTO> linkAttachments = new ArrayList<>();

      for (MedcomCareCommunicationAtchSeg medcomCareCommunicationAtchSeg : attachmentSegments) {
        if (incommingAttachmentSegIds.contains(medcomCareCommunicationAtchSeg.getId().getIdPart())) {
          // FILE segments become AttachmentReferenceDTOs and LINK segments become LinkDTOs. Any
          // other type aborts the whole build with IllegalArgumentException, and a null type fails
          // at equals with NullPointerException.
          if(medcomCareCommunicationAtchSeg.getAttachmentType().equals(CareCommunicationAttachmentType.FILE)) {
            attachments.add(mapToDto(medcomCareCommunicationAtchSeg.getAttachment()));
          } else if(medcomCareCommunicationAtchSeg.getAttachmentType().equals(CareCommunicationAttachmentType.LINK)) {
            linkAttachments.add(mapToDto(medcomCareCommunicationAtchSeg.getLinkAttachment()));
          } else {
            throw new IllegalArgumentException("Unexpected type of attachment: " + medcomCareCommunicationAtchSeg.getAttachmentType());
          }
        }
      }

      result.setAttachmentList(attachments);
      result.setLinkAttachmentList(linkAttachments);
    }

    return result;
  }

  /**
   * Builds an outgoing DTO with incoming set to false. Both attachment lists are always set, and
   * they are empty when the resource has none.
   */
  private static PreviousMessageAdditionalInfoDTO createPreviousMessageAdditionalInfoDTOForOutgoingCommunication(
      MedcomCareCommunicationComReq medcomCareCommunicationForGiven) {
    PreviousMessageAdditionalInfoDTO result = new PreviousMessageAdditionalInfoDTO();
    result.setSubject(medcomCareCommunicationForGiven.getCareCommunicationSubject());
    result.setPreviousMessageId(new FHIRId(medcomCareCommunicationForGiven.getMessageSegment().getId()));
    result.setSpecificRecipient(medcomCareCommunicationForGiven.getSpecificRecipient());
    result.setSpecificSender(medcomCareCommunicationForGiven.getSpecificSender());
    result.setCategory(CodeDTO.mapDTOOrNull(medcomCareCommunicationForGiven.getCategory()));
    result.setIncoming(false);
    result.setParentType(medcomCareCommunicationForGiven.getCareCommunicationType());
    // The method reference binds to whichever mapToDto overload matches the stream's element type,
    // one for file attachments and one for link attachments.
    result.setAttachmentList(medcomCareCommunicationForGiven.getAttachmentses().stream().map(CoreCorrespondanceHelper::mapToDto).collect(Collectors.toList()));
    result.setLinkAttachmentList(medcomCareCommunicationForGiven.getLinkAttachmentses().stream().map(CoreCorrespondanceHelper::mapToDto).collect(Collectors.toList()));

    return result;
  }

  /**
   * Converts structuredSpecifcSenderInternal to string: the care team or practitioner name (with role, if any),
   * followed by the display of its organization.
   */
  public static String structuredSpecifcSenderInternalToString(StructuredSpecificSenderInternal specificSenderInternal) {
    // A null sender gives null. A non-empty care team wins over a practitioner, and null is
    // returned when both are absent or empty.
    if (specificSenderInternal == null) {
      return null;
    }
    if (specificSenderInternal.getCareComCareTeamInternal() != null && !specificSenderInternal.getCareComCareTeamInternal().isEmpty()) {
      // Unlike the two formatters below, the organization label comes from the entity's own
      // organization display. That organization is dereferenced without a null check.
      return specificSenderInternal.getCareComCareTeamInternal().getName() + ", " + specificSenderInternal.getCareComCareTeamInternal().getOrganization().getDisplay();
    } else if (specificSenderInternal.getCareComPractitionerInternal() != null && !specificSenderInternal.getCareComPractitionerInternal().isEmpty()) {
      String name = specificSenderInternal.getCareComPractitionerInternal().getName();
      String orgName = specificSenderInternal.getCareComPractitionerInternal().getOrganization().getDisplay();
      // Example: a practitioner named Ward with role display Nurse in organization Unit 3 gives
      // "Ward (Nurse), Unit 3".
      return name + roleToString(specificSenderInternal.getCareComPractitionerInternal().getCode()) + ", " + orgName;
    } else {
      return null;
    }
  }

  /**
   * Follows the same care-team-first precedence as the internal sender formatter, but the
   * organization name is supplied by the caller. A null orgName is concatenated as the text
   * "null".
   */
  public static String structuredSpecifcRecipientToString(StructuredSpecificRecipient specificRecipient, String orgName) {
    if (specificRecipient == null) {
      return null;
    }
    if (specificRecipient.getCareComCareTeam() != null && !specificRecipient.getCareComCareTeam().isEmpty()) {
      return specificRecipient.getCareComCareTeam().getName() + ", " + orgName;
    } else if (specificRecipient.getCareComPractitioner() != null && !specificRecipient.getCareComPractitioner().isEmpty()) {
      return specificRecipient.getCareComPractitioner().getName() + roleToString(specificRecipient.getCareComPractitioner().getCode()) + ", " + orgName;
    } else {
      return null;
    }
  }

  /**
   * Applies the same logic as the recipient formatter to a StructuredSpecificSender: the care team
   * comes first, then the practitioner with role, then null.
   */
  public static String structuredSpecifcSenderToString(StructuredSpecificSender specificSender, String orgName) {
    if (specificSender == null) {
      return null;
    }
    if (specificSender.getCareComCareTeam() != null && !specificSender.getCareComCareTeam().isEmpty()) {
      return specificSender.getCareComCareTeam().getName() + ", " + orgName;
    } else if (specificSender.getCareComPractitioner() != null && !specificSender.getCareComPractitioner().isEmpty()) {
      return specificSender.getCareComPractitioner().getName() + roleToString(specificSender.getCareComPractitioner().getCode()) + ", " + orgName;
    } else {
      return null;
    }
  }

  /**
   * Builds the role suffix from the first coding only. It returns an empty string when the code is
   * null or empty, when that coding's code is "NAVU", or when its display is blank. Otherwise, a
   * display of Nurse gives " (Nurse)".
   */
  private static String roleToString(CodeableConceptDt code) {
    if (code == null || code.isEmpty()) {
      return "";
    }

    if ("NAVU".equals(code.getCodingFirstRep().getCode())) {
      return "";//No role to be displayed
    }

    String role = code.getCodingFirstRep().getDisplay();
    if (StringUtils.isBlank(role)) {
      return "";
    }

    return " (" + role + ")";
  }

  /**
   * Copies only the title and the link URL, and the argument must not be null.
   */
  public static LinkDTO mapToDto(CareCommunicationLinkAttachment curaAttachment) {
    return new LinkDTO(curaAttachment.getTitle(), curaAttachment.getLinkUrl());
  }
}
