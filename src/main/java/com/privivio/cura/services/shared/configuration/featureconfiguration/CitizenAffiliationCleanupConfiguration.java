/*
 * Holds a single switch for closing citizens during affiliation cleanup. It is explicitly
 * initialized to false, so a new instance starts disabled.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class CitizenAffiliationCleanupConfiguration extends FeatureConfigurationItem {

    private boolean isCloseCitizenEnabled = false;

    public boolean isCloseCitizenEnabled() {
        return isCloseCitizenEnabled;
    }

    public void setCloseCitizenEnabled(boolean isCloseCitizenEnabled) {
        this.isCloseCitizenEnabled = isCloseCitizenEnabled;
    }
}
