package com.privivio.cura.services.shared.configuration.featureconfiguration;

/**
 * Feature configuration of the link to the FSK master data view.
 */
public class FSKMasterDataViewUrlConfiguration extends FeatureConfigurationItem {
}
