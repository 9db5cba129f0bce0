/*
 * Holds one switch for future changes to activities.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class ActivitiesFutureChangeConfiguration extends FeatureConfigurationItem {
    /**
     * Starts true, so the feature stays on unless setActivitiesFutureChangeEnabled(false) is
     * called.
     */
    private boolean isActivitiesFutureChangeEnabled = true;

    public boolean isActivitiesFutureChangeEnabled() {
        return isActivitiesFutureChangeEnabled;
    }

    public void setActivitiesFutureChangeEnabled(boolean activitiesFutureChangeEnabled) {
        isActivitiesFutureChangeEnabled = activitiesFutureChangeEnabled;
    }
}
