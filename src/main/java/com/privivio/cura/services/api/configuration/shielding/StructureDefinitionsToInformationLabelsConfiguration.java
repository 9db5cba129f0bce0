/*
 * Maps structure definition profile strings to security information label codes, and resolves a
 * profile to a SecurityInformationLabel enum value through ValueSetEnumUtil.enumForCode. The map
 * either starts empty or is the map the caller supplies. Entries are added through
 * putToStructureDefinitionToInformationLabelConfigurationList.
 */
package com.privivio.cura.services.api.configuration.shielding;

import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StructureDefinitionsToInformationLabelsConfiguration implements Serializable {

    /**
     * Package-private and not final; despite its name it is a map keyed by profile, holding one
     * label code per profile.
     */
    Map<String, String> structureDefinitionToInformationLabelConfigurationList;

    public StructureDefinitionsToInformationLabelsConfiguration() {
        this.structureDefinitionToInformationLabelConfigurationList = new HashMap<>();
    }

    public StructureDefinitionsToInformationLabelsConfiguration(Map<String, String> structureDefinitionToInformationLabelConfigurationList) {
        // Stores the caller's map itself, so later changes the caller makes to that map also
        // change lookups here.
        this.structureDefinitionToInformationLabelConfigurationList = structureDefinitionToInformationLabelConfigurationList;
    }

    public Map<String, String> getStructureDefinitionToInformationLabelConfigurationList() {
        return structureDefinitionToInformationLabelConfigurationList;
    }

    public void putToStructureDefinitionToInformationLabelConfigurationList(String structureDefinitionProfile, String securityInformationLabel) {
        // A second put for the same profile replaces the earlier label code.
        structureDefinitionToInformationLabelConfigurationList.put(structureDefinitionProfile, securityInformationLabel);
    }

    public SecurityInformationLabel getLabelForProfile(String profile) {
        // Looks up the code for the profile, then converts that code to the enum; for an unmapped
        // profile the map lookup yields null, and null is what gets passed as the code.
        return ValueSetEnumUtil.enumForCode(SecurityInformationLabel.class, structureDefinitionToInformationLabelConfigurationList.get(profile));
    }
}
