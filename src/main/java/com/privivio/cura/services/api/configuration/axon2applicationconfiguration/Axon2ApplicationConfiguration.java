package com.privivio.cura.services.api.configuration.axon2applicationconfiguration;

import java.io.Serializable;
import java.util.List;

/**
 * Configuration class for Axon2Application
 */
public class Axon2ApplicationConfiguration implements Serializable {
    /**
     * Whether the integration is enabled
     */
    private boolean enabled;

    /**
     * List of observations to filter out
     */
    private List<String> observationsToFilterOut;


    /**
     * Has no setters, so values are expected to arrive through field-level deserialization.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns null when nothing was configured, because the list has no default value.
     */
    public List<String> getObservationsToFilterOut() {
        return observationsToFilterOut;
    }
}
