package com.privivio.cura.services.shared.configuration.featureconfiguration;

/**
 * Feature configuration of the KMD Nexus health logistics integration.
 */
public class KMDNexusHealthLogisticsFeatureConfiguration extends FeatureConfigurationItem {

    /**
     * This defaults to false, so the integration stays off unless the configuration sets it true.
     */
    private boolean isFeatureEnabled;

    public boolean isFeatureEnabled() {
        return isFeatureEnabled;
    }

    public void setFeatureEnabled(boolean isFeatureEnabled) {
        this.isFeatureEnabled = isFeatureEnabled;
    }
}
