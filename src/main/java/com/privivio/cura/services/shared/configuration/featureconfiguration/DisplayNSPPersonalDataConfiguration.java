/*
 * Holds a single switch for displaying NSP personal data, a primitive boolean that stays false
 * until its setter is called.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class DisplayNSPPersonalDataConfiguration extends FeatureConfigurationItem {

    public boolean isDisplayNSPPersonalDataEnabled() {
        return displayNSPPersonalDataEnabled;
    }

    public void setDisplayNSPPersonalDataEnabled(boolean displayNSPPersonalDataEnabled) {
        this.displayNSPPersonalDataEnabled = displayNSPPersonalDataEnabled;
    }

    private boolean displayNSPPersonalDataEnabled;
}
