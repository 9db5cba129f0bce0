/*
 * Holds a single flag, false unless set, which isShowOrganizations returns unchanged.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class ValueJumpConfiguration extends FeatureConfigurationItem {
    private boolean showOrganizations;

    public boolean isShowOrganizations() {
        return showOrganizations;
    }

    public void setShowOrganizations(boolean showOrganizations) {
        this.showOrganizations = showOrganizations;
    }
}
