package com.privivio.cura.client.core.service.fhir.closable.conditions;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.fhir.closable.legacyconditions.BaseConditionsClosableResourceMapper;

import java.util.Date;

/**
 * Mapping AssessmentCondition DTO to Closable Resource
 *
 * @param <D> The DTO that has to map.
 */
public abstract class AssessmentConditionsCloseableResourceMapper<D extends AssessmentConditionDTO> extends BaseConditionsClosableResourceMapper {

  /**
   * Maps the Assessment Condition DTO to Closable Resource
   *
   * @param assessment condition DTO to map
   * @param isCloseable determines if the assessment condition is closable or not
   * @return the resulting mapping
   */
  public abstract ClosableResourceDTO mapDTO(D assessment, boolean isCloseable);

  /**
   * General function to build the resulting closable resource DTO
   *
   * @param assessmentConditionDTO the assessment to map
   * @param type the type of the mapping
   * @param isCloseable determines if the assessment condition is closable or not
   * @return resulting mapping
   */
  protected ClosableResourceDTO buildClosableResourceDTO(D assessmentConditionDTO, ClosableTypeEnum type, boolean isCloseable) {
    // Labels combine condition display, area display and follow-up date; the closable flag comes
    // from the caller, not from the DTO.
    return ClosableResourceDTO.builder().withType(type).withResourceId(getFhirId(assessmentConditionDTO))
        .withResourceLabels(
            buildResourceLabels(getDisplay(assessmentConditionDTO), getAreaDisplay(assessmentConditionDTO), getFollowupDate(assessmentConditionDTO)))
        .withFollowUpOrganizationRef(getResponsibleFollowupOrganization(assessmentConditionDTO))
        .withClosable(isCloseable).createClosableResource();
  }

  /**
   * Returns the assessment condition display value
   *
   * @param assessmentConditionDTO the assessment condition dto used for retrieving the display
   * @return the assessment condition display
   */
  protected abstract String getDisplay(D assessmentConditionDTO);

  /**
   * Returns the assessment condition area display value
   *
   * @param assessmentConditionDTO the assessment condition dto used for retrieving the display of
   * the area
   * @return the assessment condition area display
   */
  protected abstract String getAreaDisplay(D assessmentConditionDTO);

  /**
   * Returns the assessment condition id
   *
   * @param assessmentConditionDTO the assessment condition dto used for retrieving the id
   * @return the assessment condition id
   */
  protected abstract FHIRId getFhirId(D assessmentConditionDTO);

  /**
   * Returns the assessment condition follow up date
   *
   * @param assessmentConditionDTO the assessment condition dto used for retrieving the follow up
   * date
   * @return the assessment condition follow up date
   */
  protected abstract Date getFollowupDate(D assessmentConditionDTO);

  /**
   * Returns the assessment condition responsible organization
   *
   * @param assessmentConditionDTO the assessment condition dto used for retrieving the responsible
   * organization
   * @return the assessment condition responsible organization
   */
  protected abstract ReferenceDTO getResponsibleFollowupOrganization(D assessmentConditionDTO);

}
