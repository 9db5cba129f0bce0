/*
 * Holds one switch for automatic delivery, off by default.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class ArrivalConfiguration extends FeatureConfigurationItem {
    private boolean isAutoDeliveryEnabled;

    public boolean isAutoDeliveryEnabled() {
        return isAutoDeliveryEnabled;
    }

    /**
     * Writes the same field that isAutoDeliveryEnabled reads, despite the different name.
     */
    public void setAutoDeliveryActive(boolean autoDeliveryActive) {
        this.isAutoDeliveryEnabled = autoDeliveryActive;
    }
}
