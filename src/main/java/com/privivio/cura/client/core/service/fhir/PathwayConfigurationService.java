/*
 * Selects the pathway configurations that apply to an organization and narrows them by condition
 * code. getAllPathwayConfigurations reads every configuration from the reader. It keeps those that
 * have no catalogues, or that share a catalogue code with the catalogues resolved for the
 * organization and its parent organizations. filterPathwayConfigurationsByCondition then takes
 * such a list and keeps the entries whose condition collection for the requested type contains the
 * given code. The service holds no mutable state, and each call goes through its injected
 * collaborators afresh.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.domain.assessmentconditions.ConditionTypeEnum;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;
import com.privivio.cura.client.core.service.stubs.PathwayConfigurationReader;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PathwayConfigurationService {

  private final ActivityCatalogueResolver activityCatalogueResolver;
  private final OrganizationService organizationService;
  private final PathwayConfigurationReader pathwayConfigurationReader;

  @Inject
  public PathwayConfigurationService(ActivityCatalogueResolver activityCatalogueResolver,
      OrganizationService organizationService,
      PathwayConfigurationReader pathwayConfigurationReader) {
    this.activityCatalogueResolver = activityCatalogueResolver;
    this.organizationService = organizationService;
    this.pathwayConfigurationReader = pathwayConfigurationReader;
  }

  /**
   * Parent organizations are looked up first so the catalogue resolver sees the whole hierarchy; a
   * ServiceException from that lookup propagates before any configuration is read. For example, if
   * the organization resolves to catalogues A and B, a configuration listing only B is kept, one
   * listing only C is dropped, and one listing none is kept.
   */
  public List<PathwayConfiguration> getAllPathwayConfigurations(
      Reference<CuraOrganization> organization) throws ServiceException {

    List<CodeDTO<ActivityCatalogues>> activityCataloguesForOrganization = activityCatalogueResolver.getActivityCataloguesForOrganization(
        organization,
        organizationService.findAllParentOrganizations(organization));

    List<PathwayConfiguration> pathwayConfigurations = new ArrayList<>();
    for (PathwayConfiguration pathwayConfiguration : pathwayConfigurationReader.readPathwayConfiguration()) {
      if (isInDefaultCatalogue(pathwayConfiguration) || overlappingCatalogue(
          activityCataloguesForOrganization, pathwayConfiguration.getCatalogues())) {
        pathwayConfigurations.add(pathwayConfiguration);
      }
    }

    // The caller gets a read-only view in reader order; any attempt to add or remove entries
    // throws UnsupportedOperationException.
    return Collections.unmodifiableList(pathwayConfigurations);
  }

  /**
   * A configuration without catalogues, whether the list is null or empty, counts as default and
   * is offered to every organization regardless of the organization's catalogues.
   */
  private boolean isInDefaultCatalogue(PathwayConfiguration pathwayConfiguration) {
    return pathwayConfiguration.getCatalogues() == null || pathwayConfiguration.getCatalogues()
        .isEmpty();
  }

  /**
   * Compares catalogues by their code field alone and returns on the first match; if either list
   * is empty, the loops never run and the result is false.
   */
  private boolean overlappingCatalogue(List<CodeDTO<ActivityCatalogues>> catalogues,
      List<CodeDTO<ActivityCatalogues>> cataloguesToMatch) {
    for (CodeDTO<ActivityCatalogues> catalogue : catalogues) {
      for (CodeDTO<ActivityCatalogues> catalogueToMatch : cataloguesToMatch) {
        if (catalogue.code.equals(catalogueToMatch.code)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Each configuration is added at most once, since exactly one case runs for it and each helper
   * adds only on a match; the input order is preserved. With an empty input list the switch is
   * never reached, so nothing is thrown. A null conditionTypeEnum makes the switch throw
   * NullPointerException once there is at least one configuration.
   */
  public List<PathwayConfiguration> filterPathwayConfigurationsByCondition(
      List<PathwayConfiguration> pathwayConfigurations, ConditionTypeEnum conditionTypeEnum,
      String conditionCode, Reference<CuraOrganization> organization) {
    ArrayList<PathwayConfiguration> matchingPathwayConfigurations = new ArrayList<>();
    for (PathwayConfiguration pathwayConfiguration : pathwayConfigurations) {
      switch (conditionTypeEnum) {
        case HEALTH_CONDITION:
          findAndAddMatchingPathwayForConditionFromInlineValueSet(
              pathwayConfiguration.getHealthConditions(), conditionCode,
              matchingPathwayConfigurations, pathwayConfiguration);
          break;

        case FUNCTIONAL_CONDITION:
          findAndAddMatchingPathwayForConditionFromInlineValueSet(
              pathwayConfiguration.getFunctionalAbilityConditions(), conditionCode,
              matchingPathwayConfigurations, pathwayConfiguration);
          break;

        case FSIII_FUNCTIONING_CONDITION:
          findAndAddMatchingPathwayForConditionFromCodeDTOs(
              pathwayConfiguration.getFSIIIFunctioningConditions(), conditionCode,
              matchingPathwayConfigurations, pathwayConfiguration);
          break;

        case FSIII_HEALTH_CONDITION:
          findAndAddMatchingPathwayForConditionFromCodeDTOs(
              pathwayConfiguration.getFSIIIHealthConditions(), conditionCode,
              matchingPathwayConfigurations, pathwayConfiguration);
          break;

        case FSIII_PREVENTIVE_CONDITION:
          findAndAddMatchingPathwayForConditionFromCodeDTOs(
              pathwayConfiguration.getPreventiveConditions(), conditionCode,
              matchingPathwayConfigurations, pathwayConfiguration);
          break;

        case FSIII_TRAINING_CONDITION:
          findAndAddMatchingPathwayForConditionFromCodeDTOs(
              pathwayConfiguration.getTrainingConditions(), conditionCode,
              matchingPathwayConfigurations, pathwayConfiguration);
          break;

        // Reached only for condition types that the cases above do not handle; the message names
        // both the type and the code to aid diagnosis.
        default:
          throw new IllegalArgumentException(
              "Unkown condition type " + conditionTypeEnum + " for condition code "
                  + conditionCode);
      }
    }
    return matchingPathwayConfigurations;
  }

  /**
   * Matches on CuraInlineValueSet codes; because equals is called on each set's code, a null
   * conditionCode never matches.
   */
  private void findAndAddMatchingPathwayForConditionFromInlineValueSet(
      Collection<? extends CuraInlineValueSet> valueSet, String conditionCode,
      ArrayList<PathwayConfiguration> matchingPathwayConfigurations,
      PathwayConfiguration pathwayConfiguration) {
    if (valueSet.stream().anyMatch(set -> set.getCode().equals(conditionCode))) {
      matchingPathwayConfigurations.add(pathwayConfiguration);
    }
  }

  /**
   * Applies the same test as the inline variant, but over CodeDTO entries that arrive as a raw
   * List; it stops at the first entry whose code equals conditionCode.
   */
  private void findAndAddMatchingPathwayForConditionFromCodeDTOs(List<CodeDTO> codeDTOs,
      String conditionCode, ArrayList<PathwayConfiguration> matchingPathwayConfigurations,
      PathwayConfiguration pathwayConfiguration) {
    if (codeDTOs.stream().anyMatch(dto -> dto.getCode().equals(conditionCode))) {
      matchingPathwayConfigurations.add(pathwayConfiguration);
    }
  }

}
