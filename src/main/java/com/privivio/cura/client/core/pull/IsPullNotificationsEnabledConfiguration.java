package com.privivio.cura.client.core.pull;

/**
 * The incoming json is parsed as strings, not booleans.
 */
public class IsPullNotificationsEnabledConfiguration {
    public String isResourceSynchronizationEnabled;

    public boolean isEnabled() {
        // Any value other than "true", ignoring case, and null too, counts as disabled.
        return Boolean.parseBoolean(isResourceSynchronizationEnabled);
    }
}
