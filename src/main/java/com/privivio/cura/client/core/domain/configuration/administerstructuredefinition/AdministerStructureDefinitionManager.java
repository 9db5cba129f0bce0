/*
 * Reads and saves the setting that links each dynamic observation structure definition to an
 * information label code. Reading fetches active and retired definitions and loads the stored
 * setting, with an empty configuration passed as fallback. It then maps each definition to a DTO
 * and copies in its label when the setting holds one for the definition's profile URL. Saving
 * turns the DTO list into a fresh configuration and stores it under the same setting item.
 */
package com.privivio.cura.client.core.domain.configuration.administerstructuredefinition;

import com.privivio.cura.client.core.domain.configuration.administerstructuredefinition.dto.StructureDefinitionConfigurationDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.api.configuration.shielding.StructureDefinitionsToInformationLabelsConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdministerStructureDefinitionManager {

  /**
   * Stateless mapper used in both directions. It also builds the profile URL that saving uses as
   * the map key.
   */
  private final AdministerStructureDefinitionMapper administerStructureDefinitionMapper = new AdministerStructureDefinitionMapper();
  private final DynamicObservationProvider dynamicObservationProvider;
  private final SettingServiceWrapper settingServiceWrapper;

  @Inject
  public AdministerStructureDefinitionManager(DynamicObservationProvider dynamicObservationProvider,
      SettingServiceWrapper settingServiceWrapper) {
    this.dynamicObservationProvider = dynamicObservationProvider;
    this.settingServiceWrapper = settingServiceWrapper;
  }

  /**
   * Returns one DTO per returned definition, in provider order. Definitions without a stored label
   * keep informationLabelCode unset.
   */
  public List<StructureDefinitionConfigurationDTO> getConfiguration() throws ServiceException {
    return getStructureDefinitionConfigurationDTOs(getDynamicObservationStructureDefinitions(), getStructureDefinitionsToInformationLabelsConfiguration());
  }

  /**
   * The configuration is built from this list alone, so DTOs left out of the list are not carried
   * into the saved configuration.
   */
  public void saveConfiguration(List<StructureDefinitionConfigurationDTO> structureDefinitionConfigurationDTOS) throws ServiceException {
    settingServiceWrapper.saveSetting(SettingItem.STRUCTURE_DEFINITION_TO_INFORMATION_LABELS, administerStructureDefinitionMapper.map(structureDefinitionConfigurationDTOS));
  }

  private StructureDefinitionsToInformationLabelsConfiguration getStructureDefinitionsToInformationLabelsConfiguration() throws ServiceException {
    // The third argument is a fallback configuration. The null checks further down still guard
    // against a null result or a null map.
    return settingServiceWrapper.getSetting(SettingItem.STRUCTURE_DEFINITION_TO_INFORMATION_LABELS, StructureDefinitionsToInformationLabelsConfiguration.class,
        new StructureDefinitionsToInformationLabelsConfiguration());
  }

  private List<CuraDynamicObservationStructureDefinition> getDynamicObservationStructureDefinitions() throws ServiceException {
    return dynamicObservationProvider.getActiveAndRetiredDynamicObservations();
  }

  private List<StructureDefinitionConfigurationDTO> getStructureDefinitionConfigurationDTOs(List<CuraDynamicObservationStructureDefinition> webObservationAdministrationServiceAllObservationDefinitions,
      StructureDefinitionsToInformationLabelsConfiguration structureDefinitionsToInformationLabelsConfiguration) {
    List<StructureDefinitionConfigurationDTO> structureDefinitionConfigurationDTOS = new ArrayList<>();
    for (CuraDynamicObservationStructureDefinition curaDynamicObservationStructureDefinition : webObservationAdministrationServiceAllObservationDefinitions) {
      StructureDefinitionConfigurationDTO structureDefinitionConfigurationDTO = administerStructureDefinitionMapper.map(curaDynamicObservationStructureDefinition);
      setInformationLabelIfAvailable(structureDefinitionsToInformationLabelsConfiguration, curaDynamicObservationStructureDefinition, structureDefinitionConfigurationDTO);
      structureDefinitionConfigurationDTOS.add(structureDefinitionConfigurationDTO);
    }
    return structureDefinitionConfigurationDTOS;
  }

  private void setInformationLabelIfAvailable(StructureDefinitionsToInformationLabelsConfiguration structureDefinitionsToInformationLabelsConfiguration,
      CuraDynamicObservationStructureDefinition curaDynamicObservationStructureDefinition, StructureDefinitionConfigurationDTO structureDefinitionConfigurationDTO) {
    // The lookup key must equal the structureDefinitionUrlProfile the mapper builds, because
    // saving uses that field as the key. For id part abc, both sides use the fixed prefix followed
    // by abc.
    if (isStructureDefinitionMappedToInformationLabel(structureDefinitionsToInformationLabelsConfiguration, curaDynamicObservationStructureDefinition)) {
      structureDefinitionConfigurationDTO.informationLabelCode = structureDefinitionsToInformationLabelsConfiguration.
          getStructureDefinitionToInformationLabelConfigurationList().
          get("http://curafhir.dk/sd/" + curaDynamicObservationStructureDefinition.getId().getIdPart());
    }
  }

  private boolean isStructureDefinitionMappedToInformationLabel(StructureDefinitionsToInformationLabelsConfiguration structureDefinitionsToInformationLabelsConfiguration,
      CuraDynamicObservationStructureDefinition curaDynamicObservationStructureDefinition) {
    // The checks run from the outside in, so a null setting or a null map returns false before any
    // get. A key that is present with a null value also counts as unmapped.
    return structureDefinitionsToInformationLabelsConfiguration != null &&
        structureDefinitionsToInformationLabelsConfiguration.getStructureDefinitionToInformationLabelConfigurationList() != null &&
        structureDefinitionsToInformationLabelsConfiguration.getStructureDefinitionToInformationLabelConfigurationList().
            get("http://curafhir.dk/sd/" + curaDynamicObservationStructureDefinition.getId().getIdPart()) != null;
  }
}
