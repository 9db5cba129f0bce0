/*
 * Plain data holder with five public string fields for a structure definition's configuration, and
 * no logic of its own.
 */
package com.privivio.cura.client.core.domain.configuration.administerstructuredefinition.dto;

public class StructureDefinitionConfigurationDTO {

    public String structureDefinitionUrlProfile;
    public String structureDefinitionDisplayName;
    public String structureDefinitionInformationType;
    public String informationLabelCode;
    public String structureDefinitionStatus;

}
