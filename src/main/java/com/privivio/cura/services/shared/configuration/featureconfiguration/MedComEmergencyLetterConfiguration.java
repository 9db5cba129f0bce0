/*
 * One flag for the emergency municipality letter, false by default.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class MedComEmergencyLetterConfiguration extends FeatureConfigurationItem {

    private boolean isMedComEmergencyMunicipalityLetterEnabled;

    /**
     * Setter and getter names differ, so JavaBeans introspection treats them as two separate
     * properties.
     */
    public void setEmergencyMunicipalityLetterEnabled(boolean emergencyMunicipalityLetterEnabled) {
        isMedComEmergencyMunicipalityLetterEnabled = emergencyMunicipalityLetterEnabled;
    }

    public boolean isMedComEmergencyMunicipalityLetterEnabled() {
        return isMedComEmergencyMunicipalityLetterEnabled;
    }
}
