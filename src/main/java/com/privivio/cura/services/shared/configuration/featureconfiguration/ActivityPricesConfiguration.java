/*
 * Holds one switch for activity prices, false until set.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class ActivityPricesConfiguration extends FeatureConfigurationItem{

    private boolean isEnabled;

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * The parameter name differs, but it writes the field that isEnabled() returns.
     */
    public void setEnabled(boolean isActivityPricesEnabled) {
        this.isEnabled = isActivityPricesEnabled;
    }
}
