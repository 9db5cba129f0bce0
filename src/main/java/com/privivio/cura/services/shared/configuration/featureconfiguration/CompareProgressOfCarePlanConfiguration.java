package com.privivio.cura.services.shared.configuration.featureconfiguration;

/**
 * Feature configuration of comparing the progress of a care plan.
 */
public class CompareProgressOfCarePlanConfiguration extends FeatureConfigurationItem {

    /**
     * This defaults to false, so the feature is off unless the configuration sets it.
     */
    private boolean isEnabled;

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
