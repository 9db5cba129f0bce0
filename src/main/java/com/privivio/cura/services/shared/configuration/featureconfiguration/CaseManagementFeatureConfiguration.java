/*
 * Holds a single switch for a secondary case manager. The field has no initializer, so a new
 * instance reports false until the setter is called.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class CaseManagementFeatureConfiguration extends FeatureConfigurationItem {

    private boolean isSecondaryCaseManagerEnabled;

    public boolean isSecondaryCaseManagerEnabled() {
        return isSecondaryCaseManagerEnabled;
    }

    public void setSecondaryCaseManagerEnabled(boolean secondaryCaseManagerEnabled) {
        isSecondaryCaseManagerEnabled = secondaryCaseManagerEnabled;
    }
}
