/*
 * One public flag, useDeepLinks, which is true unless it is set otherwise.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class MedicinDKConfiguration extends FeatureConfigurationItem {
    public boolean useDeepLinks = true;
}
