package com.privivio.cura.services.shared.configuration.featureconfiguration;

/**
 * Feature configuration of the organizational filter.
 */
public class OrganizationalFilterConfiguration extends FeatureConfigurationItem {
}
