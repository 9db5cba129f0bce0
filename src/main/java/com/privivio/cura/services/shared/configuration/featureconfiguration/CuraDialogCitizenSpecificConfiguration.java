/*
 * Stores one Boolean switch that is null until set, so unboxing it in a condition throws
 * NullPointerException.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class CuraDialogCitizenSpecificConfiguration extends FeatureConfigurationItem {


    private Boolean isEnabled;

    public Boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean enabled) {
        this.isEnabled = enabled;
    }

}
