/*
 * Resolves which informational label rule applies to a resource profile and returns an instance of
 * it. getLabelRuleObject checks a per-profile cache first. On a miss it reads the profile's
 * configurations from the local database service, converts them into a LabelRuleConfiguration
 * along with the names of rules whose classes can be loaded, and looks up the informational
 * shielding entry. Rules are loaded by reflection from the package of SimpleSystemRule, which is
 * also the fallback when no configuration list is returned, and cached results are kept for the
 * life of the service.
 */
package com.privivio.cura.client.core.shielding.configuration;

import com.privivio.cura.client.core.service.database.LocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.services.shared.shielding.ShieldingType;
import com.privivio.cura.services.shared.shielding.configuration.LabelRuleConfiguration;
import com.privivio.cura.services.shared.shielding.configuration.LabelRuleConfigurationTransfer;
import com.privivio.cura.services.shared.shielding.configuration.ProfileAndType;
import com.privivio.cura.services.shared.shielding.configuration.ResourceLabelRuleConfiguration;
import com.privivio.cura.services.shared.shielding.informational.labelrule.InformationalLabelRule;
import com.privivio.cura.services.shared.shielding.informational.labelrule.SimpleSystemRule;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class LabelRuleService {
    private final LocalLabelRuleConfigurationFHIRDBService localLabelRuleConfigurationFHIRDBService;
    /**
     * Maps each profile to its rule instance behind a synchronized wrapper; entries are added on
     * first lookup and never removed.
     */
    private final Map<String, InformationalLabelRule> labelRuleMap;
    /**
     * Static fields initialise in order when the class loads, and each one builds a
     * SimpleSystemRule to read its value.
     */
    private final static String LABEL_RULE_PACKAGE_NAME = getPackageForInformationalLabelRules();
    private final static String FALLBACK_LABEL_RULE = getFallbackLabelRuleName();

    @Inject
    public LabelRuleService(LocalLabelRuleConfigurationFHIRDBService localLabelRuleConfigurationFHIRDBService) {
        this.localLabelRuleConfigurationFHIRDBService = localLabelRuleConfigurationFHIRDBService;
        labelRuleMap = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Repeated calls for the same profile return the same cached instance, so one rule object is
     * shared by all callers.
     */
    public InformationalLabelRule getLabelRuleObject(String profile) {
        if(labelRuleMap.containsKey(profile)) {
            return labelRuleMap.get(profile);
        }

        List<ResourceLabelRuleConfiguration> resourceLabelRuleConfigurations = localLabelRuleConfigurationFHIRDBService.getLabelRuleConfigurations(profile);
        InformationalLabelRule informationalLabelRule = getActiveLabelRule(profile, resourceLabelRuleConfigurations);
        labelRuleMap.put(profile, informationalLabelRule);
        return informationalLabelRule;
    }

    /**
     * A null list means no configuration was found and yields the fallback rule. A list without an
     * informational entry for the profile raises an error that lists every configuration read.
     */
    private InformationalLabelRule getActiveLabelRule(String profile, List<ResourceLabelRuleConfiguration> resourceLabelRuleConfigurationList) {
        if(resourceLabelRuleConfigurationList == null) {
            return getFallbackLabelRule();
        }

        LabelRuleConfiguration labelRuleConfiguration = new LabelRuleConfigurationTransfer().toLabelRuleConfiguration(resourceLabelRuleConfigurationList, getImplementedLabelRules(resourceLabelRuleConfigurationList));

        ProfileAndType profileAndType = new ProfileAndType(profile, ShieldingType.InformationalShielding);
        ResourceLabelRuleConfiguration resourceLabelRuleConfiguration = labelRuleConfiguration.getLabelRuleConfiguration(profileAndType);

        if(resourceLabelRuleConfiguration == null) {
            String configurationsText = resourceLabelRuleConfigurationList.stream()
                    .map(configuration -> String.format("{profile: %s, type: %s, rule: %s}", configuration.getProfile(), configuration.getType(), configuration.getRule()))
                    .collect(Collectors.joining(", "));
            throw new IllegalStateException(String.format("Profile name %s with shielding type %s was not found in label rule configuration list %s", profileAndType.getProfile(), profileAndType.getType(), configurationsText));
        }

        String ruleName = resourceLabelRuleConfiguration.getRule();

        // ClassNotFoundException is turned into an unchecked exception naming the configured rule.
        try {
            return instantiateLabelRule(ruleName);
        } catch(ClassNotFoundException e) {
            throw new IllegalStateException("Label rule could not be found: " + ruleName, e);
        }
    }

    private InformationalLabelRule getFallbackLabelRule() {
        try {
            return instantiateLabelRule(FALLBACK_LABEL_RULE);
        } catch(ClassNotFoundException e) {
            throw new IllegalStateException("Fallback label rule not found: " + FALLBACK_LABEL_RULE, e);
        }
    }

    /**
     * Scans in list order and stops at the first blank rule, so entries after it are not checked,
     * and rules whose class cannot be found are skipped without error. The set holds the names the
     * instances report, not the configured strings.
     */
    private Set<String> getImplementedLabelRules(List<ResourceLabelRuleConfiguration> resourceLabelRuleConfigurationList) {
        Set<String> implementedRules = new HashSet<>();

        for(ResourceLabelRuleConfiguration resourceLabelRuleConfiguration : resourceLabelRuleConfigurationList) {
            if(StringUtils.isBlank(resourceLabelRuleConfiguration.getRule())) {
                break;
            }

            try {
                implementedRules.add(instantiateLabelRule(resourceLabelRuleConfiguration.getRule()).getName());
            } catch (ClassNotFoundException e) {
                // Ignore
            }
        }

        return implementedRules;
    }

    /**
     * The class name is the rule name appended to the package, so rule "X" loads "<rule
     * package>.X". The class must be an InformationalLabelRule with an accessible no-argument
     * constructor, or an IllegalStateException or ClassCastException follows.
     * ClassNotFoundException is left for each caller to word.
     */
    private InformationalLabelRule instantiateLabelRule(String labelRuleName) throws ClassNotFoundException {
        Class labelRule = Class.forName(LABEL_RULE_PACKAGE_NAME + "." + labelRuleName);

        try {
            return (InformationalLabelRule) labelRule.newInstance();
        } catch(IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException("Label rule could not be instantiated: " + labelRuleName, e);
        }
    }

    /**
     * Takes the package from an instance, so every configured rule must live in the same package
     * as SimpleSystemRule.
     */
    private static String getPackageForInformationalLabelRules() {
        return new SimpleSystemRule().getClass().getPackage().getName();
    }

    private static String getFallbackLabelRuleName() {
        return new SimpleSystemRule().getName();
    }
}
