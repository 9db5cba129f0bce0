/*
 * Converts attachment metadata between the FHIR AttachmentDt, the client AttachmentReferenceDTO
 * and the CuraAttachment wrapper. It also turns link DTOs into link attachments, and categories
 * into structured attachment data and back. Single-item maps copy title, creation, content type,
 * URL and size, and the list methods loop over them. A category never travels inside AttachmentDt
 * or CuraAttachment; it travels as separate structured data keyed by URL and is rejoined through
 * StructuredAttachmentDataHelper. All methods are static and hold no state.
 */
package com.privivio.cura.client.core.domain.attachment;

import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;

import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.services.api.resources.wrapper.common.CareCommunicationLinkAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.CaseStructuredAttachmentData;
import com.privivio.cura.services.api.resources.wrapper.common.CitizenStructuredAttachmentData;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.OrganizationStructuredAttachmentData;
import com.privivio.cura.services.api.resources.wrapper.common.RequestStructuredAttachmentData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public class AttachmentReferenceMapper {

  /**
   * Copies metadata only, so the category stays null until structured data fills it.
   */
  public static AttachmentReferenceDTO map( AttachmentDt attachmentDt ) {
    AttachmentReferenceDTO attachmentReferenceDTO = new AttachmentReferenceDTO();

    attachmentReferenceDTO.creation = attachmentDt.getCreation();
    attachmentReferenceDTO.title = attachmentDt.getTitle();
    attachmentReferenceDTO.contentType = attachmentDt.getContentType();
    // Checks the size before assigning it to the int field, because assigning a null size would
    // fail. A missing size becomes 0, so the DTO cannot tell an unknown size from an empty file.
    if ( attachmentDt.getSize() != null ) {
      attachmentReferenceDTO.size = attachmentDt.getSize();
    } else
      attachmentReferenceDTO.size = 0;
    attachmentReferenceDTO.url = attachmentDt.getUrl();

    return attachmentReferenceDTO;
  }

  /**
   * Unlike mapAllToFHIR, this method does not guard against null: a null list throws
   * NullPointerException, while an empty list gives an empty result.
   */
  public static List<AttachmentReferenceDTO> mapAll( List<AttachmentDt> attachmentDts ) {
    List<AttachmentReferenceDTO> attachmentReferenceDTOs = new ArrayList<>();

    for ( AttachmentDt atDts : attachmentDts )
      attachmentReferenceDTOs.add( map( atDts ) );

    return attachmentReferenceDTOs;
  }

  /**
   * Drops the category, so a round trip through AttachmentDt loses it unless the structured data
   * is kept alongside. The creation date is stored with seconds precision, so any fraction of a
   * second is not kept.
   */
  public static AttachmentDt map( AttachmentReferenceDTO attachmentReferenceDTO ) {

    AttachmentDt attachmentDt = new AttachmentDt();

    attachmentDt.setTitle( attachmentReferenceDTO.title );
    attachmentDt.setCreationWithSecondsPrecision( attachmentReferenceDTO.creation );
    attachmentDt.setContentType( attachmentReferenceDTO.contentType );
    attachmentDt.setUrl( attachmentReferenceDTO.url );
    attachmentDt.setSize( attachmentReferenceDTO.size );

    return attachmentDt;
  }

  /**
   * A null input gives an empty list, not null. The wildcard lets lists of DTO subclasses be
   * passed in.
   */
  public static List<AttachmentDt> mapAllToFHIR( List<? extends AttachmentReferenceDTO> attachmentReferenceDTOs ) {

    List<AttachmentDt> attachmentDts = new ArrayList<>();

    if ( attachmentReferenceDTOs != null ) {
      for ( AttachmentReferenceDTO atDto : attachmentReferenceDTOs ) {
        attachmentDts.add( map( atDto ) );
      }
    }

    return attachmentDts;
  }


  /**
   * Does not guard against null input. Each element goes through the private CuraAttachment
   * overload, which turns a missing size into 0.
   */
  public static List<AttachmentReferenceDTO> mapAllCuraAttachments( List<CuraAttachment> curaAttachments ) {
    List<AttachmentReferenceDTO> refs = new ArrayList<>();

    for ( CuraAttachment at : curaAttachments )
      refs.add( map( at ) );

    return refs;
  }

  public static List<AttachmentDt> mapAllCuraAttachmentsToAttachmentDts( List<CuraAttachment> curaAttachments ) {
    List<AttachmentDt> refs = new ArrayList<>();

    for ( CuraAttachment at : curaAttachments )
      refs.add( mapCuraAttachmentToAttachmentDt( at ) );

    return refs;
  }


  /**
   * Passes the wrapper's size straight through without the 0 default that the DTO path applies.
   */
  public static AttachmentDt mapCuraAttachmentToAttachmentDt( CuraAttachment curaAttachment ) {

    AttachmentDt attachmentDt = new AttachmentDt();

    attachmentDt.setTitle( curaAttachment.getTitle() );
    attachmentDt.setCreationWithSecondsPrecision( curaAttachment.getCreation() );
    attachmentDt.setContentType( curaAttachment.getContentType() );
    attachmentDt.setUrl( curaAttachment.getUrl() );
    attachmentDt.setSize( curaAttachment.getSize() );

    return attachmentDt;
  }


  /**
   * A null input gives an empty list. The category is not carried over to the wrapper.
   */
  public static List<CuraAttachment> mapAllToCuraAttachment( List<AttachmentReferenceDTO> attachmentReferenceDTOs ) {

    List<CuraAttachment> attachments = new ArrayList<>();

    if ( attachmentReferenceDTOs != null ) {
      for ( AttachmentReferenceDTO attachmentReferenceDTO : attachmentReferenceDTOs ) {
        attachments.add( mapToCuraAttachment( attachmentReferenceDTO ) );
      }
    }

    return attachments;

  }

  /**
   * Each link keeps only its title and URL, and a null list gives an empty list.
   */
  public static List<CareCommunicationLinkAttachment> mapAllToCuraLinkAttachment( List<LinkDTO> linkDTOS ) {
    List<CareCommunicationLinkAttachment> links = new ArrayList<>();

    if ( linkDTOS != null ) {
      for ( LinkDTO linkDto : linkDTOS ) {
        links.add( mapToCuraLinkAttachment( linkDto ) );
      }
    }

    return links;
  }

  /**
   * Builds the structured side of an attachment list, giving one entry per attachment that has a
   * category. Each entry holds the URL and a coding made from the category's system and code, with
   * its value as the display text. For example, three attachments of which only one has a category
   * produce a one-element list. Null or empty input returns Collections.emptyList(), which cannot
   * be modified.
   */
  public static List<BaseStructuredAttachmentData> mapAllAttachmnetReferenceDTOsToStructuredAttachments( List<? extends AttachmentReferenceDTO> attachments ) {
    if ( CollectionUtils.isEmpty( attachments ) ) {
      return Collections.emptyList();
    }
    return attachments.stream()
        .filter( attachment -> Objects.nonNull( attachment.category ) )
        .map( attachment -> {
          AttachmentCategory attachmentCategory = attachment.category;
          Coding coding = new Coding<>( attachmentCategory.getSystem(), attachmentCategory.getCode() );
          coding.setDisplay( attachmentCategory.getValue() );
          BaseStructuredAttachmentData baseStructuredAttachmentData = new BaseStructuredAttachmentData();
          baseStructuredAttachmentData.setUrl( attachment.url );
          baseStructuredAttachmentData.setCoding( coding );
          return baseStructuredAttachmentData;
        } ).collect( Collectors.toList() );
  }

  /**
   * Maps the attachments and then joins categories to them by URL; any DTO whose URL matches no
   * structured entry keeps a null category.
   */
  public static List<AttachmentReferenceDTO> mapAllAttachmentDtsToAttachmentReferenceDTOs(
      List<AttachmentDt> attachmentDts, List<BaseStructuredAttachmentData> structuredAttachmentDataList ) {
    List<AttachmentReferenceDTO> attachmentReferenceDTOs = mapAll( attachmentDts );
    StructuredAttachmentDataHelper.fillStructuredAttachmentData( attachmentReferenceDTOs, structuredAttachmentDataList );
    return attachmentReferenceDTOs;
  }

  /**
   * Turns each element's URL and category coding into a base entry, in the same order, with no
   * null check on the list. The case, organization and request variants below do the same for
   * their own types.
   */
  public static List<BaseStructuredAttachmentData> mapCitizenStructuredAttachmentDataToBaseStructuredAttachmentData( List<CitizenStructuredAttachmentData> baseStructuredAttachmentDataList ) {
    return baseStructuredAttachmentDataList.stream()
        .map( data -> new BaseStructuredAttachmentData( data.getUrl(), data.getCategoryCode() ) )
        .collect( Collectors.toList() );
  }

  public static List<BaseStructuredAttachmentData> mapCaseStructuredAttachmentDataToBaseStructuredAttachmentData( List<CaseStructuredAttachmentData> baseStructuredAttachmentDataList ) {
    return baseStructuredAttachmentDataList.stream()
        .map( data -> new BaseStructuredAttachmentData( data.getUrl(), data.getCategoryCode() ) )
        .collect( Collectors.toList() );
  }

  public static List<BaseStructuredAttachmentData> mapOrganizationStructuredAttachmentDataToBaseStructuredAttachmentData( List<OrganizationStructuredAttachmentData> baseStructuredAttachmentDataList ) {
    return baseStructuredAttachmentDataList.stream()
        .map( data -> new BaseStructuredAttachmentData( data.getUrl(), data.getCategoryCode() ) )
        .collect( Collectors.toList() );
  }

  public static List<BaseStructuredAttachmentData> mapRequestStructuredAttachmentDataToBaseStructuredAttachmentData( List<RequestStructuredAttachmentData> baseStructuredAttachmentDataList ) {
    return baseStructuredAttachmentDataList.stream()
        .map( data -> new BaseStructuredAttachmentData( data.getUrl(), data.getCategoryCode() ) )
        .collect( Collectors.toList() );
  }

  /**
   * Wraps the int size in UnsignedIntDt, so a DTO size of 0 becomes an explicit size of 0 rather
   * than an absent one.
   */
  private static CuraAttachment mapToCuraAttachment( AttachmentReferenceDTO attachmentReferenceDTO ) {
    CuraAttachment curaAttachment = new CuraAttachment();

    curaAttachment.setTitle( attachmentReferenceDTO.title );
    curaAttachment.setCreation( attachmentReferenceDTO.creation );
    curaAttachment.setContentType( attachmentReferenceDTO.contentType );
    curaAttachment.setUrl( attachmentReferenceDTO.url );
    curaAttachment.setSize( new UnsignedIntDt( attachmentReferenceDTO.size ) );

    return curaAttachment;
  }

  /**
   * Only the title and link are copied from the DTO.
   */
  private static CareCommunicationLinkAttachment mapToCuraLinkAttachment( LinkDTO dto ) {
    CareCommunicationLinkAttachment attachment = new CareCommunicationLinkAttachment();

    attachment.setTitle( dto.title );
    attachment.setLinkUrl( dto.link );

    return attachment;
  }

  /**
   * Works like map(AttachmentDt) for wrapper input: it reads the number inside the size object and
   * uses 0 when the size object is absent.
   */
  private static AttachmentReferenceDTO map( CuraAttachment curaAttachment ) {
    AttachmentReferenceDTO attachmentReferenceDTO = new AttachmentReferenceDTO();

    attachmentReferenceDTO.creation = curaAttachment.getCreation();
    attachmentReferenceDTO.title = curaAttachment.getTitle();
    attachmentReferenceDTO.contentType = curaAttachment.getContentType();
    if ( curaAttachment.getSize() != null ) {
      attachmentReferenceDTO.size = curaAttachment.getSize().getValue().intValue();
    } else
      attachmentReferenceDTO.size = 0;

    attachmentReferenceDTO.url = curaAttachment.getUrl();

    return attachmentReferenceDTO;
  }

}
