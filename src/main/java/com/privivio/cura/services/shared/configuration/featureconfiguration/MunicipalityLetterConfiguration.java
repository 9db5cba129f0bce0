/*
 * One municipality letter flag, false by default; the setter is named setEnabled while the getter
 * spells out the full property.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class MunicipalityLetterConfiguration extends FeatureConfigurationItem {

    private boolean isMunicipalityLetterEnabled;

    public void setEnabled(boolean enabled) {
        isMunicipalityLetterEnabled = enabled;
    }

    public boolean isMunicipalityLetterEnabled() {
        return isMunicipalityLetterEnabled;
    }

}
