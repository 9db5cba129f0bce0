package com.privivio.cura.services.shared.configuration.featureconfiguration;

/**
 * Feature configuration of viewing the progress of a care plan from the condition overview.
 */
public class ViewProgressOfCarePlanConfiguration extends FeatureConfigurationItem {
}
