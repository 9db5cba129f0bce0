package com.privivio.cura.services.api.configuration;

/**
 * Whether a setting is the same for a whole customer or may differ between its environments.
 */
public enum SystemSettingVariance {
    /**
     * Reordering these constants changes their ordinal() values and the order of values().
     */
    CUSTOMER,
    ENVIRONMENT
}
