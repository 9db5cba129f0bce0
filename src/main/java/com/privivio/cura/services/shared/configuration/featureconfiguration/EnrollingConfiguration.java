/*
 * Holds a single on/off switch for enrolling, which stays false until setEnabled is called.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class EnrollingConfiguration extends FeatureConfigurationItem {

    private boolean isEnabled=false;

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean isEnrollingEnabled) {
        this.isEnabled=isEnrollingEnabled;
    }

}
