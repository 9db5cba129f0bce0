/*
 * Joins structured category data to attachments by URL, and filters FHIR attachments by a set of
 * selected category codes. fillStructuredAttachmentData sets each DTO's category in place from the
 * first entry with an equal URL. filterByAttachmentCategory converts FHIR attachments to DTOs,
 * fills in their categories, keeps those that match the selected codes and converts them back. An
 * empty string among the codes selects attachments that have no category.
 */
package com.privivio.cura.client.core.domain.attachment;

import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class StructuredAttachmentDataHelper {

  /**
   * Changes the given DTOs in place, and an attachment with no matching URL keeps its current
   * category. StringUtils.equals treats two null URLs as equal, so an attachment without a URL
   * takes the first entry without a URL. Each attachment scans the whole data list.
   */
  public static void fillStructuredAttachmentData( List<? extends AttachmentReferenceDTO> attachments,
          List<BaseStructuredAttachmentData> baseStructuredAttachmentDataList ) {
    for ( AttachmentReferenceDTO attachment : attachments ) {
      Optional<BaseStructuredAttachmentData> optionalBaseStructuredAttachmentData = baseStructuredAttachmentDataList.stream()
              .filter( data -> StringUtils.equals( attachment.url, data.getUrl() ) )
              .findFirst();
      if ( optionalBaseStructuredAttachmentData.isPresent() ) {
        Coding coding = optionalBaseStructuredAttachmentData.get().getCoding();
        // The constructor receives code, display and system, in that order.
        attachment.category = new AttachmentCategory( coding.getCode(), coding.getDisplay(), coding.getSystem() );
      }
    }
  }

  public static List<AttachmentDt> filterByAttachmentCategory( List<BaseStructuredAttachmentData> structuredAttachmentDataList,
          List<AttachmentDt> attachments, List<String> structuredAttachmentDataCodesAsStrings ) {
    // With no codes selected, no filter is applied and the same list instance is returned.
    if ( structuredAttachmentDataCodesAsStrings.isEmpty() ) {
      return attachments;
    }
    // Kept attachments are rebuilt through mapAllToFHIR, so the result holds new AttachmentDt
    // objects with only title, creation, content type, URL and size. For example, codes "A" and ""
    // with attachments u1 (category A), u2 (category B) and u3 (no entry) keep u1 and u3.
    List<AttachmentReferenceDTO> attachmentReferenceDTOS = AttachmentReferenceMapper.mapAllAttachmentDtsToAttachmentReferenceDTOs(
            attachments, structuredAttachmentDataList );
    List<BaseStructuredAttachmentData> attachmentDataFilteredBySelectedCodes = filterStructuredAttachmentDataBySelectedCodes( structuredAttachmentDataList,
            structuredAttachmentDataCodesAsStrings );
    List<AttachmentReferenceDTO> filteredAttachmentReferenceDTOS = attachmentReferenceDTOS.stream()
            .filter( dto -> isStructuredAttachmentDataPresent( dto, structuredAttachmentDataCodesAsStrings,
                    attachmentDataFilteredBySelectedCodes ) )
            .collect( Collectors.toList() );
    return AttachmentReferenceMapper.mapAllToFHIR( filteredAttachmentReferenceDTOS );
  }

  private static boolean isStructuredAttachmentDataPresent( AttachmentReferenceDTO attachmentReferenceDTO,
          List<String> structuredAttachmentDataCodesAsStrings,
          List<BaseStructuredAttachmentData> attachmentDataFilteredBySelectedCodes ) {
    // A null category means that no structured entry matched the URL, and the empty code selects
    // exactly these attachments.
    if (attachmentReferenceDTO.category == null && structuredAttachmentDataCodesAsStrings.contains("")) {
      return true;
    }
    // Keeps the attachment when any entry with a selected code has the same URL.
    return attachmentDataFilteredBySelectedCodes.stream()
            .filter( data -> StringUtils.equals( attachmentReferenceDTO.url, data.getUrl() ) )
            .findFirst()
            .isPresent();
  }

  private static List<BaseStructuredAttachmentData> filterStructuredAttachmentDataBySelectedCodes( List<BaseStructuredAttachmentData> baseStructuredAttachmentDataList, List<String> structuredAttachmentDataCodesAsStrings ) {
    return baseStructuredAttachmentDataList.stream()
            .filter( data -> structuredAttachmentDataCodesAsStrings.contains( data.getCoding().getCode() ) )
            .collect( Collectors.toList() );
  }
}
