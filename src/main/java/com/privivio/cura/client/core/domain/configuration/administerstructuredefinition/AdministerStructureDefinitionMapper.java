/*
 * Converts in both directions between structure definition configuration DTOs and the stored
 * definition-to-label configuration. Both directions key on the same profile URL: the fixed prefix
 * plus the definition's id part.
 */
package com.privivio.cura.client.core.domain.configuration.administerstructuredefinition;

import com.privivio.cura.client.core.domain.configuration.administerstructuredefinition.dto.StructureDefinitionConfigurationDTO;
import com.privivio.cura.services.api.configuration.dynamicobservation.model.DynamicObservationMapper;
import com.privivio.cura.services.api.configuration.shielding.StructureDefinitionsToInformationLabelsConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;

import java.util.List;

public class AdministerStructureDefinitionMapper {

  /**
   * Builds a fresh configuration with one entry per DTO, using the profile URL as key and the
   * label code as value. An empty list gives an empty configuration.
   */
  public StructureDefinitionsToInformationLabelsConfiguration map(List<StructureDefinitionConfigurationDTO> structureDefinitionConfigurationDTOS) {
    StructureDefinitionsToInformationLabelsConfiguration structureDefinitionsToInformationLabelsConfiguration = new StructureDefinitionsToInformationLabelsConfiguration();
    for(StructureDefinitionConfigurationDTO structureDefinitionConfigurationDTO:structureDefinitionConfigurationDTOS) {
      structureDefinitionsToInformationLabelsConfiguration.putToStructureDefinitionToInformationLabelConfigurationList(
          structureDefinitionConfigurationDTO.structureDefinitionUrlProfile, structureDefinitionConfigurationDTO.informationLabelCode);
    }
    return structureDefinitionsToInformationLabelsConfiguration;
  }

  public StructureDefinitionConfigurationDTO map(CuraDynamicObservationStructureDefinition dynamicObservationStructureDefinition) {
    StructureDefinitionConfigurationDTO structureDefinitionConfigurationDTO = new StructureDefinitionConfigurationDTO();
    // The display name comes from the label coding that DynamicObservationMapper selects among the
    // definition's codes.
    structureDefinitionConfigurationDTO.structureDefinitionDisplayName = DynamicObservationMapper.getLabelCoding(dynamicObservationStructureDefinition.getCodes()).getDisplay();
    // Stored as the enum constant's name, so renaming a constant changes this string.
    structureDefinitionConfigurationDTO.structureDefinitionInformationType = dynamicObservationStructureDefinition.getInformationType().name();
    // The manager uses this same key format for lookups, so changing it here breaks matching of
    // saved labels.
    structureDefinitionConfigurationDTO.structureDefinitionUrlProfile = "http://curafhir.dk/sd/" + dynamicObservationStructureDefinition.getId().getIdPart();
    // informationLabelCode is left unset here; the manager fills it afterwards when the setting
    // has an entry.
    structureDefinitionConfigurationDTO.structureDefinitionStatus = dynamicObservationStructureDefinition.getStatus().getCode();
    return structureDefinitionConfigurationDTO;
  }
}
