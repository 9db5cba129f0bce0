/*
 * Holds a single three-state switch: true, false or unset.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class AssessObservationConfiguration extends FeatureConfigurationItem {
    /**
     * The field is boxed and has no initializer, so isEnabled returns null until set; unboxing
     * that null in a boolean test throws NullPointerException.
     */
    private Boolean isEnabled;

    public Boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }
}
