package com.privivio.cura.services.api.configuration;

/**
 * Whether observations carry the user roles they are meant for (follow-up roles and creator
 * roles); not configured means not enabled.
 */
public class UserRolesEnabledOnObservationsConfiguration {
    /**
     * A primitive, so it is false until set; an unconfigured instance therefore reads as not
     * enabled.
     */
    private boolean enabled;

    public UserRolesEnabledOnObservationsConfiguration() {
    }

    public UserRolesEnabledOnObservationsConfiguration(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
