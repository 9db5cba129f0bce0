/*
 * Holds a single flag that is false by default because the field has no initializer, with a setter
 * and a getter.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class UseOfForceConfiguration extends FeatureConfigurationItem {

    private boolean isUseOfForceEnabled;

    public void setUseOfForceEnabled(boolean uofEnabled) {
        this.isUseOfForceEnabled = uofEnabled;
    }

    public boolean isUseOfForceEnabled() {
        return this.isUseOfForceEnabled;
    }

}
