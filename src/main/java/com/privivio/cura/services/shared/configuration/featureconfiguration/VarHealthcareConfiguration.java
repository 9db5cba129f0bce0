/*
 * Holds one flag, false by default because the field has no initializer; the setter overwrites it
 * and the getter returns it unchanged.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class VarHealthcareConfiguration extends FeatureConfigurationItem {
    private boolean isVarHealthcareEnabled;

    public boolean isVarHealthcareEnabled() {
        return isVarHealthcareEnabled;
    }

    public void setVarHealthcareEnabled(boolean isVarHealthcareEnabled) {
        this.isVarHealthcareEnabled = isVarHealthcareEnabled;
    }
}
