/*
 * Holds a single switch for the improved observations view, false unless setEnabled is called.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class ImprovedObservationsViewConfiguration extends FeatureConfigurationItem {

    private boolean isEnabled;

    public boolean isEnabled() {return isEnabled;}

    public void setEnabled(boolean enabled) { isEnabled = enabled; }

}
