/*
 * Checked exception for failed feature configuration lookups, built from a message and cause.
 */
package com.privivio.cura.services.shared.shielding.providers;

public class FeatureConfigurationProviderException extends Exception {

    public FeatureConfigurationProviderException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
