/*
 * Holds one boxed Boolean flag that stays null until set, so callers that unbox isFeatureEnabled()
 * must handle null.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class SettingPerformerForInternalPlanningConfiguration extends FeatureConfigurationItem {

    private Boolean isFeatureEnabled;

    public Boolean isFeatureEnabled() {
        return isFeatureEnabled;
    }

    public void setFeatureEnabled(Boolean featureEnabled) {
        isFeatureEnabled = featureEnabled;
    }
}
