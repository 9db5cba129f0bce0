/*
 * Holds one switch for automatic area setup, false until setEnabled(true) is called.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class AutoAreaSetupConfiguration extends FeatureConfigurationItem {
    private boolean isEnabled = false;

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
