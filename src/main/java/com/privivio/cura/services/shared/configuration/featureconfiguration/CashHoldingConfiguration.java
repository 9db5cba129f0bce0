/*
 * Holds a single switch for cash holding, read by isCashHoldingEnabled and false until
 * setCashHoldingEnabled(true) is called.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class CashHoldingConfiguration extends FeatureConfigurationItem {
    private boolean isCashHoldingEnabled;

    public boolean isCashHoldingEnabled() {
        return isCashHoldingEnabled;
    }

    public void setCashHoldingEnabled(boolean cashHoldingEnabled) {
        isCashHoldingEnabled = cashHoldingEnabled;
    }
}
