/*
 * Holds two independent flags, both false until set, as a plain bean on the
 * FeatureConfigurationItem base; neither flag is read when the other is set or returned.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class PathwaysNoOrderedActivitiesConfiguration extends FeatureConfigurationItem {
    private boolean isEnabled = false;
    private boolean isRouteToCitizenOverview = false;

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isRouteToCitizenOverview() {
        return isRouteToCitizenOverview;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setRouteToCitizenOverview(boolean routeToCitizenOverview) {
        isRouteToCitizenOverview = routeToCitizenOverview;
    }
}
