package com.privivio.cura.services.shared.configuration.featureconfiguration;

/**
 * Holds a single switch for Fmk trust, false unless setFmkTrustEnabled is called.
 */
public class FmkTrustConfiguration extends FeatureConfigurationItem {

    private boolean isFmkTrustEnabled = false;

    public boolean isFmkTrustEnabled() { return isFmkTrustEnabled; }

    public void setFmkTrustEnabled(boolean fmkTrustEnabled) { isFmkTrustEnabled = fmkTrustEnabled; }
}
