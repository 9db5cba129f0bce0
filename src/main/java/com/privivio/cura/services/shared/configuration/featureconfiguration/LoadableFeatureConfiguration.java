/*
 * Contract that exposes a configuration key together with a raw Class.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public interface LoadableFeatureConfiguration {
    Class getFeatureClass();
    String getKey();
}
