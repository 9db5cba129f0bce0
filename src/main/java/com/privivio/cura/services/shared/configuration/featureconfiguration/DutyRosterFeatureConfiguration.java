/*
 * Holds one duty roster visibility switch that is false until set, with a plain getter and setter.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class DutyRosterFeatureConfiguration extends FeatureConfigurationItem {
    private boolean isDutyRosterVisible;

    public boolean isDutyRosterVisible() {
        return isDutyRosterVisible;
    }

    public void setDutyRosterVisible(boolean dutyRosterVisible) {
        isDutyRosterVisible = dutyRosterVisible;
    }
}
