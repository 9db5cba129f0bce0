package com.privivio.cura.client.core.service.fhir.closable.conditions;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.closable.SecuredClosableResourceCleanupService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Cleanup Service handling assessment condition and their areas.
 */
public abstract class AssessmentConditionsCleanupService<
    S1 extends AssessmentConditionsService,
    S2 extends AssessmentConditionsAreaService,
    D1 extends AssessmentConditionDTO,
    D2 extends AssessmentConditionAreaDTO,
    E1 extends FhirWrapper,
    E2 extends FhirWrapper,
    V extends ValueSetDeclaration> extends SecuredClosableResourceCleanupService {

  /**
   * Conditions service
   */
  protected final S1 conditionsService;

  /**
   * Condition Area service
   */
  protected final S2 conditionsAreaService;

  /**
   * Configuration service
   */
  protected final FeatureConfigurationService featureConfigurationService;

  /**
   * Value set service
   */
  protected final ValueSetService valueSetService;

  /**
   * Fhir Service Wrapper
   */
  protected final FhirServiceWrapper fhirServiceWrapper;

  /**
   * Assessment Condition Closable Resource Mapper
   */
  protected final AssessmentConditionsCloseableResourceMapper<D1> conditionsMapper;

  /**
   * AssessmentConditionArea Closable Resource Mapper
   */
  protected final AssessmentConditionsAreaCloseableResourceMapper<D2> conditionsAreaMapper;

  /**
   * Constructor
   *
   * @param conditionsService          the assessment condition service
   * @param conditionsAreaService      the assessment condition area service
   * @param featureConfigurationService the configuration service
   * @param valueSetService            the value set service
   * @param fhirServiceWrapper         the FHIR service wrapper
   * @param context                    the user context
   * @param userAuthorizer             the user authorizer
   * @param organizationService        the organization service
   */
  public AssessmentConditionsCleanupService(S1 conditionsService, S2 conditionsAreaService,
      FeatureConfigurationService featureConfigurationService,
      ValueSetService valueSetService, FhirServiceWrapper fhirServiceWrapper,
      UserContext context, UserAuthorizer userAuthorizer, OrganizationService organizationService) {
    // The mappers are obtained from abstract getters called in the constructor, so subclass
    // implementations must not depend on subclass fields that are not yet assigned.
    super(context, organizationService, userAuthorizer);
    this.conditionsService = conditionsService;
    this.conditionsAreaService = conditionsAreaService;
    this.featureConfigurationService = featureConfigurationService;
    this.valueSetService = valueSetService;
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.conditionsMapper = getConditionMapper();
    this.conditionsAreaMapper = getAreaMapper();
  }

  /**
   * Finds all assessment condition areas and assessment conditions.
   * <br>
   * Returns the conditions and areas that are not closed/resolved
   *
   * @param citizenId the citizen id
   * @return a list of closable resources
   */
  @Override
  protected List<ClosableResourceDTO> findSpecificClosableResources(FHIRId citizenId) throws ServiceException, PlatformServiceException {
    // When the feature is disabled nothing is listed, so nothing can be selected for closing.
    if (isAssessmentConditionDisabled()) {
      return Collections.emptyList();
    }

    List<ClosableResourceDTO> closableResources = new ArrayList<>();
    // The value set is fetched once and its code order is used to sort both areas and conditions.
    ValueSet valueSet = valueSetService.getValueSetByDefinition(getFullValueSetDefinition());
    List<D2> assessmentConditionAreaDTOS = conditionsAreaService.getAreasForCitizen(citizenId);
    // Areas come before conditions in the result, each group ordered by value set position.
    sortAreas(assessmentConditionAreaDTOS, valueSet.getCodes());
    for (D2 areaDTO : assessmentConditionAreaDTOS) {
      // Only items without an abatement date are listed; an abated item counts as already closed.
      if (getAreaAbatement(areaDTO) == null) {
        // Closability depends on the user's permission for the responsible follow-up organization
        // of each item.
        closableResources.add(conditionsAreaMapper.mapDTO(areaDTO,
            isClosableByPermission(getResponsibleFollowupOrganizationForArea(areaDTO))));
      }
    }
    List<D1> assessmentConditionDTOS = conditionsService.getConditionsDTOForCitizen(citizenId);
    sortConditions(assessmentConditionDTOS, valueSet.getCodes());
    for (D1 conditionDTO : assessmentConditionDTOS) {
      if (getConditionAbatement(conditionDTO) == null) {
        closableResources.add(conditionsMapper.mapDTO(conditionDTO,
            isClosableByPermission(getResponsibleFollowupOrganizationForCondition(conditionDTO))));
      }
    }
    return closableResources;
  }

  /**
   * Closes the conditions and areas selected for closing
   *
   * @param resourcesIds the resource ids to close
   * @param closeParam   the close parameter
   */
  @Override
  protected void closeSpecificResources(List<FHIRId> resourcesIds, CloseParam closeParam) throws ServiceException, PlatformServiceException {
    // Same feature guard as listing, so closing does nothing while the feature is disabled.
    if (isAssessmentConditionDisabled()) {
      return;
    }
    //load the condition fhir conditions and the conditions area fhir conditions.
    List<E1> fhirConditions = fhirServiceWrapper
        .searchForType(getFhirWrapperDefinitionForCondition(), BaseResource.RES_ID.matches().values(resourcesIds.stream().map(FHIRId::getIdPart).collect(Collectors.toList())));
    List<E2> fhirConditionAreas = fhirServiceWrapper
        .searchForType(getFhirWrapperDefinitionForArea(), BaseResource.RES_ID.matches().values(resourcesIds.stream().map(FHIRId::getIdPart).collect(Collectors.toList())));
    // Condition ids are passed on as they come from the wrapper, while area ids are wrapped in
    // FHIRId.
    List<?> conditionIds = fhirConditions.stream().map(E1::getId).collect(Collectors.toList());
    List<FHIRId> conditionAreasIds = fhirConditionAreas.stream().map(area -> new FHIRId(area.getId())).collect(Collectors.toList());
    // One timestamp is shared by every condition and area closed in this call.
    Date closedDate = new Date();
    //read the conditions to close
    List<D1> oldDateConditions = new ArrayList<>();
    // Reads are skipped for an empty id set, leaving an empty list for the close step.
    if(!conditionIds.isEmpty()){
      oldDateConditions = conditionsService.readConditions(conditionIds);
    }
    //read the condition areas to close
    List<D2> oldDateConditionsAreas = new ArrayList<>();
    if(!conditionAreasIds.isEmpty()){
      oldDateConditionsAreas = conditionsAreaService.readAreas(conditionAreasIds);
    }
    // Conditions are closed before areas; the close methods are called even with empty lists.
    closeAllConditions(oldDateConditions, closedDate);
    closeAllAreas(oldDateConditionsAreas, closedDate);
  }

  /**
   * Comparator, sorting the conditions by the order of the codes in the given value set.
   *
   * @param conditions list of conditions
   * @param codes      list of codes
   */
  public void sortConditions(List<D1> conditions, List<CodeDTO<V>> codes) {
    // Codes missing from the value set get index -1 and sort ahead of every listed code; List.sort
    // is stable, so ties keep their original order.
    conditions.sort(Comparator.comparingInt(cd -> codes.indexOf(cd.code)));
  }

  /**
   * Comparator, sorting the area by the order of the codes in the given value set.
   *
   * @param conditionAreas list of condition areas
   * @param codes          a list of codes
   */
  public void sortAreas(List<D2> conditionAreas, List<CodeDTO<V>> codes) {
    conditionAreas.sort(Comparator.comparingInt(cd -> codes.indexOf(cd.code)));
  }

  /**
   * Fetches the abatement date of the condition.
   *
   * @param condition the condition for which the abatement date is needed
   * @return the abatement date of the condition
   */
  protected abstract Date getConditionAbatement(D1 condition);

  /**
   * Fetches the abatement date of the area.
   *
   * @param conditionArea the condition area for which the abatement date is needed
   * @return the abatement date
   */
  protected abstract Date getAreaAbatement(D2 conditionArea);

  /**
   * Retrieves the mapper responsible for handling Assessment conditions.
   *
   * @return the assessments' conditions mapper
   */
  protected abstract AssessmentConditionsCloseableResourceMapper<D1> getConditionMapper();

  /**
   * Retrieves the mapper responsible for handling Assessment condition areas.
   *
   * @return the assessments' condition area mapper
   */
  protected abstract AssessmentConditionsAreaCloseableResourceMapper<D2> getAreaMapper();

  /**
   * Gets the responsible organization for the given assessment condition area to see if is closable.
   *
   * @param assessmentConditionAreaDTO DTO
   * @return the responsible organization for the given assessment condition area
   */
  protected abstract java.util.Optional<Reference<CuraOrganization>> getResponsibleFollowupOrganizationForArea(D2 assessmentConditionAreaDTO);

  /**
   * Gets the responsible organization for the given assessment condition to see if is closable.
   *
   * @param assessmentConditionDTO DTO
   * @return the responsible organization for the given assessment conditions
   */
  protected abstract java.util.Optional<Reference<CuraOrganization>> getResponsibleFollowupOrganizationForCondition(D1 assessmentConditionDTO);

  /**
   * Gets the definition of the specific assessment condition FHIR wrapper.
   *
   * @return the definition of the wrapper
   */
  protected abstract Class<E1> getFhirWrapperDefinitionForCondition();

  /**
   * Gets the definition of the specific assessment condition area FHIR wrapper.
   *
   * @return the definition of the wrapper
   */
  protected abstract Class<E2> getFhirWrapperDefinitionForArea();

  /**
   * Gets the value set definition
   *
   * @return value set class
   */
  protected abstract Class<V> getFullValueSetDefinition();

  /**
   * Closes the assessment conditions that were closed by choice
   *
   * @param assessmentConditionDTOs List of assessment condition to close
   * @param closedDate              Date of closing
   */
  protected abstract void closeAllConditions(List<D1> assessmentConditionDTOs, Date closedDate) throws ServiceException, PlatformServiceException;

  /**
   * Closes the assessment condition areas that were closed by choice
   *
   * @param assessmentConditionAreaDTOs List of assessment condition areas to close
   * @param closedDate                  Date of closing
   */
  protected abstract void closeAllAreas(List<D2> assessmentConditionAreaDTOs, Date closedDate) throws ServiceException, PlatformServiceException;

  /**
   * Checks if assessment conditions feature is disabled
   *
   * @return true if the feature is disabled
   */
  protected abstract Boolean isAssessmentConditionDisabled() throws ServiceException;

}
