package com.privivio.cura.services.shared.configuration.featureconfiguration;

/**
 * Feature configuration of the synchronization with Microsoft calendars.
 */
public class MsCalendarSyncConfiguration extends FeatureConfigurationItem {
}
