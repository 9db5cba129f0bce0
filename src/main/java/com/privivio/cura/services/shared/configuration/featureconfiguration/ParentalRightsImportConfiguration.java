package com.privivio.cura.services.shared.configuration.featureconfiguration;

/**
 * Feature configuration of the import of parental rights.
 */
public class ParentalRightsImportConfiguration extends FeatureConfigurationItem {
}
