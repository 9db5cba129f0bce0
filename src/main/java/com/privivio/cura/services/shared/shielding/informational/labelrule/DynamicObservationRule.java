/*
 * Labels a dynamic observation from a configured mapping of structure-definition URLs to
 * information labels. executeRule walks the resource's profiles. For each profile under the sd
 * namespace it reads a JSON system setting through the configuration provider, looks up the
 * profile with any history suffix removed, and adds the mapped label. RECORD_DATA is added when
 * nothing has been found by then. The result depends only on the resource's profiles and that one
 * setting.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.configuration.shielding.StructureDefinitionsToInformationLabelsConfiguration;
import com.privivio.cura.services.api.util.jackson.JacksonParser;
import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;
import com.privivio.cura.services.shared.util.ProfileHelper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * CuraDynamicObservation.
 */
public class DynamicObservationRule extends InformationalLabelBaseRule {

    /**
     * SystemSettings key for Hashmap of StructureDefinitions with information labels.
     */
    private final static String SYSTEM_SETTINGS_KEY = "StructureDefinitionToInformationLabels";

    /**
     * Token representing history in the URL to be removed for the search.
     */
    private final static String HISTORY_TOKEN = "/_history";

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraDynamicObservation");
        final Set<SecurityInformationLabel> labels = new HashSet<>();
        for (final String profile : ProfileHelper.getProfiles(resource)) {
            if (profile.startsWith("http://curafhir.dk/sd/")) {
                final String value;
                try {
                    // The setting is read and parsed again for every matching profile. Any failure
                    // from the provider is rethrown as an IllegalStateException that names the
                    // key.
                    value = labelRuleConfigurationProvider.getSystemSetting(SYSTEM_SETTINGS_KEY);
                } catch (Exception e) {
                    throw new IllegalStateException("Error reading SystemSetting for: " + SYSTEM_SETTINGS_KEY, e);
                }
                // A missing setting skips the lookup, leaving only the RECORD_DATA fallback below.
                if (value != null) {
                    final StructureDefinitionsToInformationLabelsConfiguration configuration = JacksonParser.fromJson(value, StructureDefinitionsToInformationLabelsConfiguration.class);
                    //Map of StructureDefinition and SecurityInformationLabel.
                    final Map<String, String> structureDefinitionToInformationLabelConfigurationList = configuration.getStructureDefinitionToInformationLabelConfigurationList();
                    String securityInformationLabel = structureDefinitionToInformationLabelConfigurationList.get(getUrlWithoutHistory(profile));
                    if (securityInformationLabel != null) {
                        labels.add(ValueSetEnumUtil.enumForCode(SecurityInformationLabel.class, securityInformationLabel));
                    }
                }
                // This check runs once per matching profile. After any label exists, later
                // unmapped profiles add nothing. An unmapped first profile, however, adds
                // RECORD_DATA before a later mapped profile adds its own label, so both can end up
                // in the result.
                if (labels.isEmpty()) {
                    labels.add(CuraSecurityInformationLabelEnum.RECORD_DATA);
                }
            }
        }
        return labels;
    }

    /**
     * Returns the url without history information.
     *
     * @param url url.
     * @return the url without history information.
     */
    private String getUrlWithoutHistory(final String url) {
        // Cuts at the first /_history. An index of 0 or -1 returns the URL unchanged, so a URL
        // that begins with the token is not shortened.
        final int historyIndex = url.indexOf(HISTORY_TOKEN);
        if (historyIndex > 0) {
            return url.substring(0, historyIndex);
        }
        return url;
    }
}
