/*
 * Feature configuration item with two separate on/off switches and a start date for the 140 rehab
 * delivery. All of it is plain getters and setters with no validation, and the switches start
 * false.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class KlgatewayConfiguration extends FeatureConfigurationItem {
    private boolean isDeliveryEnabled;
    private boolean is140RehabDeliveryEnabled;
    /**
     * Kept as a raw string that stays null until set; nothing here parses it or checks its format.
     */
    private String startDate140RehabDelivery;

    public boolean isDeliveryEnabled() {
        return isDeliveryEnabled;
    }

    public void setDeliveryEnabled(boolean deliveryEnabled) {
        isDeliveryEnabled = deliveryEnabled;
    }

    public boolean isIs140RehabDeliveryEnabled() {
        return is140RehabDeliveryEnabled;
    }

    public void setIs140RehabDeliveryEnabled(boolean is140RehabDeliveryEnabled) {
        this.is140RehabDeliveryEnabled = is140RehabDeliveryEnabled;
    }

    public String getStartDate140RehabDelivery() {
        return startDate140RehabDelivery;
    }

    public void setStartDate140RehabDelivery(String startDate140RehabDelivery) {
        this.startDate140RehabDelivery = startDate140RehabDelivery;
    }
}
