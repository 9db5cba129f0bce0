package com.privivio.cura.services.shared.shielding.configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Transfers a given number of label rules and returns a configuration with currently active label rules.
 */
public class LabelRuleConfigurationTransfer {

    /**
     * Return a label rule configuration containing the latest implemented label rules for all profile types.
     *
     * @param resourceLabelRuleConfigurations label rules of all versions and all types
     * @param implementedLabelRuleNames       name of the implemented label rules
     * @return configuration containing the latest implemented label rules
     */
    public LabelRuleConfiguration toLabelRuleConfiguration(List<ResourceLabelRuleConfiguration> resourceLabelRuleConfigurations,
                                                           Set<String> implementedLabelRuleNames) {
        // First pass: group all versions by profile and type. A profile or type that is null is a
        // valid part of the key.
        final Map<ProfileAndType, List<ResourceLabelRuleConfiguration>> profileToRuleConfigurationList = new HashMap<>();
        for (ResourceLabelRuleConfiguration resourceLabelRuleConfiguration : resourceLabelRuleConfigurations) {
            final ProfileAndType profileAndType = new ProfileAndType(resourceLabelRuleConfiguration.getProfile(), resourceLabelRuleConfiguration.getType());
            final List<ResourceLabelRuleConfiguration> labelRuleConfigurations = profileToRuleConfigurationList.get(profileAndType);
            if (labelRuleConfigurations == null) {
                final List<ResourceLabelRuleConfiguration> newResourceLabelRuleConfigurationList = new ArrayList<>();
                newResourceLabelRuleConfigurationList.add(resourceLabelRuleConfiguration);
                profileToRuleConfigurationList.put(profileAndType, newResourceLabelRuleConfigurationList);
            } else {
                labelRuleConfigurations.add(resourceLabelRuleConfiguration);
            }
        }
        // Second pass: pick one active rule per group. Groups with no implemented rule still get a
        // key that maps to null.
        final Map<ProfileAndType, ResourceLabelRuleConfiguration> activeLabelRules = new HashMap<>();
        for (ProfileAndType profileAndType : profileToRuleConfigurationList.keySet()) {
            activeLabelRules.put(profileAndType, getActiveLabelRuleConfiguration(profileToRuleConfigurationList.get(profileAndType),
                    implementedLabelRuleNames));
        }
        return new LabelRuleConfiguration(activeLabelRules);
    }

    /**
     * Return the latest implemented label rule configuration.
     *
     * @param entries                    configurations for various versions of the label rule
     * @param implementedLabelRuleNames implemented label rule names
     * @return implemented label rule configuration
     */
    private ResourceLabelRuleConfiguration getActiveLabelRuleConfiguration(final List<ResourceLabelRuleConfiguration> entries,
                                                                           final Set<String> implementedLabelRuleNames) {
        // A single entry skips sorting but follows the same rule: it is returned only if
        // implemented.
        if (entries.size() == 1) {
            if (isLabelRuleImplemented(entries.get(0).getRule(), implementedLabelRuleNames)) {
                return entries.get(0);
            }
        } else {
            // This sorts the caller's grouped list in place by ascending version, so the reverse
            // scan below returns the highest implemented version. With versions 1, 2 and 3 where
            // only 1 and 2 are implemented, version 2 is returned. Among equal versions the sort
            // keeps input order, so the one that came last wins.
            Collections.sort(entries, new ResourceLabelRuleConfigurationVersionComparator());
            for (int i = entries.size() - 1; i >= 0; i--) {
                if (isLabelRuleImplemented(entries.get(i).getRule(), implementedLabelRuleNames)) {
                    return entries.get(i);
                }
            }
        }
        // This is reached when no version in the group has an implemented rule.
        return null;
    }

    /**
     * Tells if the given label rule name is the name of an implemented label rule.
     * @param labelRuleName name of the label rule to evaluate
     * @param implementedLabelRuleNames implemented label rule names
     * @return true if the label rule is implemented
     */
    private boolean isLabelRuleImplemented(String labelRuleName,
                                           Set<String> implementedLabelRuleNames) {
        // The match is exact on the rule name. A null name matches only if the set supports and
        // contains null.
        return implementedLabelRuleNames.contains(labelRuleName);
    }

    private class ResourceLabelRuleConfigurationVersionComparator implements Comparator<ResourceLabelRuleConfiguration> {
        @Override
        public int compare(final ResourceLabelRuleConfiguration o1, final ResourceLabelRuleConfiguration o2) {
            return Integer.compare(o1.getVersion(), o2.getVersion());
        }
    }

}
