/*
 * Holds two flags, both false until set; the class does not tie the second flag to the first, so
 * any dependency between them is left to callers.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class TriageFeatureConfiguration extends FeatureConfigurationItem {

    private boolean isTriageEnabled = false;
    private boolean isGreenColourEnabled = false;

    public boolean isTriageEnabled() {
        return isTriageEnabled;
    }

    public void setTriageEnabled(boolean triageEnabled) {
        isTriageEnabled = triageEnabled;
    }

    public boolean isGreenColourEnabled() {
        return isGreenColourEnabled;
    }

    public void setGreenColourEnabled(boolean greenColourEnabled) {
        isGreenColourEnabled = greenColourEnabled;
    }
}
