/*
 * Holds whether flexview access is shown and which URL to use, defaulting to hidden and an empty
 * string.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class FlexviewAccessFeatureConfiguration extends FeatureConfigurationItem {

    private boolean isFlexviewAccessVisible = false;
    /**
     * Starts as an empty string rather than null, but the setter stores whatever it is given, null
     * included.
     */
    private String flexviewUrl = "";

    public boolean isFlexviewAccessVisible() {
        return isFlexviewAccessVisible;
    }

    public void setFlexviewAccessVisible(boolean flexviewAccessVisible) {
        isFlexviewAccessVisible = flexviewAccessVisible;
    }

    public String getFlexviewUrl() {
        return flexviewUrl;
    }

    public void setFlexviewUrl(String flexviewUrl) { this.flexviewUrl = flexviewUrl; }
}
