/*
 * One switch for NSP care plans, false by default, with a matching getter and setter.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class NspCarePlansConfiguration extends FeatureConfigurationItem {
    private boolean isNspCarePlansEnabled = false;

    public boolean isNspCarePlansEnabled() {
        return isNspCarePlansEnabled;
    }

    public void setNspCarePlansEnabled(boolean nspCarePlansEnabled) {
        isNspCarePlansEnabled = nspCarePlansEnabled;
    }
}
