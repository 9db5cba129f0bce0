package com.privivio.cura.services.shared.configuration.featureconfiguration;

/**
 * Holds one flag, which defaults to false.
 */
public class CuraSocialFunctioningAssessmentConfiguration extends FeatureConfigurationItem {


    private boolean isConfigurationEnabled;

    public boolean isConfigurationEnabled() {
        return isConfigurationEnabled;
    }

    public void setConfigurationEnabled(boolean configurationEnabled) {
        isConfigurationEnabled = configurationEnabled;
    }

}
