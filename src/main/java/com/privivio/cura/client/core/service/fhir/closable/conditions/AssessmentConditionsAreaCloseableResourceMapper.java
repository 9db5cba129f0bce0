package com.privivio.cura.client.core.service.fhir.closable.conditions;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.fhir.closable.legacyconditions.BaseAreaClosableResourceMapper;

import java.util.Date;

/**
 * Mapping AssessmentConditionArea DTO to Closable Resource.
 *
 * @param <D> AssessmentConditionAreaDTO
 */
public abstract class AssessmentConditionsAreaCloseableResourceMapper<D extends AssessmentConditionAreaDTO> extends BaseAreaClosableResourceMapper {

  /**
   * Maps an Assessment Condition Area Dto to closable resource
   *
   * @param assessmentConditionDTO Assessment condition area DTO
   * @param isCloseable            flag determining if the assessment condition area is closable
   * @return resulting closable resource
   */
  public abstract ClosableResourceDTO mapDTO(D assessmentConditionDTO, boolean isCloseable);

  /**
   * Generic wrapper method for mapping the output
   *
   * @param assessmentConditionAreaDTO Assessment condition area
   * @param type                       Type of the closable resource
   * @param isCloseable                determining if the assessment condition area is
   *                                   closable
   * @return resulting closable resource
   */
  protected ClosableResourceDTO buildClosableResourceDTO(D assessmentConditionAreaDTO, ClosableTypeEnum type, boolean isCloseable) {
    // Labels combine the area display and follow-up date; the closable flag comes from the caller,
    // not from anything in the DTO.
    return ClosableResourceDTO.builder().withType(type).withResourceId(getFhirId(assessmentConditionAreaDTO))
        .withResourceLabels(buildResourceLabel(getDisplay(assessmentConditionAreaDTO), getFollowupDate(assessmentConditionAreaDTO))).withFollowUpOrganizationRef(
            getResponsibleFollowupOrganization(assessmentConditionAreaDTO))
        .withClosable(isCloseable).createClosableResource();
  }

  /**
   * Fetches the display of the assessment condition area to be used in the closable
   * resource
   *
   * @param assessmentConditionAreaDTO DTO for the area
   * @return display of the assessment area
   */
  protected abstract String getDisplay(D assessmentConditionAreaDTO);

  /**
   * Fetches the id of the assessment condition area to be used in the closable
   * resource
   *
   * @param assessmentConditionAreaDTO DTO for the area
   * @return id of the assessment area
   */
  protected abstract FHIRId getFhirId(D assessmentConditionAreaDTO);

  /**
   * Fetches the Follow up date from the assessment condition area to be used in the
   * closable resource
   *
   * @param assessmentConditionAreaDTO DTO for the area
   * @return Follow up date
   */
  protected abstract Date getFollowupDate(D assessmentConditionAreaDTO);

  /**
   * Fetches the responsible organization for the Follow up date from the assessment condition
   * area to be used in the closable resource
   *
   * @param assessmentConditionAreaDTO DTO for the area
   * @return Reference to the responsible Organization
   */
  protected abstract ReferenceDTO getResponsibleFollowupOrganization(D assessmentConditionAreaDTO);

}
