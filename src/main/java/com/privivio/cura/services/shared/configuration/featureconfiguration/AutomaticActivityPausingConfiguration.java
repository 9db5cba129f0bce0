/*
 * Holds a switch for automatic activity pausing and the reason text that goes with it; by default
 * the switch is false and the reason is null.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class AutomaticActivityPausingConfiguration extends FeatureConfigurationItem {
    private boolean isEnabled;
    /**
     * Not tied to isEnabled, so a reason may be stored while the switch is off.
     */
    private String pauseReason;

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public String getPauseReason() {
        return pauseReason;
    }

    public void setPauseReason(String pauseReason) {
        this.pauseReason = pauseReason;
    }
}
