package com.privivio.cura.services.shared.shielding.configuration;

import java.util.Map;
import java.util.Objects;

/**
 * Represents the active label rules per profile and type
 */
public class LabelRuleConfiguration {
    private final Map<ProfileAndType, ResourceLabelRuleConfiguration> resourceLabelRuleConfigurationMap;

    public LabelRuleConfiguration(Map<ProfileAndType, ResourceLabelRuleConfiguration> resourceLabelRuleConfigurationMap) {
        // The map is kept as given, not copied, so later changes by the caller show up here.
        this.resourceLabelRuleConfigurationMap = resourceLabelRuleConfigurationMap;
    }

    /**
     * Get the label rule configuration for the given profile and type
     *
     * @param profileAndType the profile and type
     * @return the label rule configuration
     */
    public ResourceLabelRuleConfiguration getLabelRuleConfiguration(ProfileAndType profileAndType) {
        // This returns null when the profile and type are absent, and also when the entry is
        // present but has no implemented rule.
        return resourceLabelRuleConfigurationMap.get(profileAndType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LabelRuleConfiguration that = (LabelRuleConfiguration) o;
        // Two configurations are equal when their maps hold equal entries.
        return Objects.equals(resourceLabelRuleConfigurationMap, that.resourceLabelRuleConfigurationMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resourceLabelRuleConfigurationMap);
    }
}
