/*
 * Holds one switch, whether the citizen sequence id is visible, as a primitive boolean that reads
 * false until its setter runs.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class CitizenConfiguration extends FeatureConfigurationItem {

    private boolean isCitizenSequenceIdVisible;

    public boolean isCitizenSequenceIdVisible() {
        return isCitizenSequenceIdVisible;
    }

    public void setCitizenSequenceIdVisible(boolean citizenSequenceIdVisible) {
        isCitizenSequenceIdVisible = citizenSequenceIdVisible;
    }

}
