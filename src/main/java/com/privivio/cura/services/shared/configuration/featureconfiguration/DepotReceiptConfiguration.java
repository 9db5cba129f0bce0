/*
 * Holds an enable switch that is false until set, plus two letter template names, one for delivery
 * and one for pickup, each null until set. The class only stores them and does not require a name
 * while the switch is on.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class DepotReceiptConfiguration extends FeatureConfigurationItem {



    private boolean isEnabled = false;

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public String getDeliveryLetterTemplateName() {
        return deliveryLetterTemplateName;
    }

    public void setDeliveryLetterTemplateName(String deliveryLetterTemplateName) {
        this.deliveryLetterTemplateName = deliveryLetterTemplateName;
    }

    public String getPickupLetterTemplateName() {
        return pickupLetterTemplateName;
    }

    public void setPickupLetterTemplateName(String pickupLetterTemplateName) {
        this.pickupLetterTemplateName = pickupLetterTemplateName;
    }

    private String deliveryLetterTemplateName;
    private String pickupLetterTemplateName;


}
