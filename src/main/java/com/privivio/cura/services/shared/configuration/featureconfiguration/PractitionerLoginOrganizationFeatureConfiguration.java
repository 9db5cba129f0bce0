/*
 * Plain bean of two login-organization flags on the FeatureConfigurationItem base.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class PractitionerLoginOrganizationFeatureConfiguration extends FeatureConfigurationItem {

    private boolean overwriteLoginOrganizations;
    /**
     * Defaults to true, unlike overwriteLoginOrganizations which defaults to false, so a
     * configuration that never calls this setter keeps removal on deactivation switched on.
     */
    private boolean removeOrganizationsOnDeactivation = true;

    public boolean isOverwriteLoginOrganizations() {
        return overwriteLoginOrganizations;
    }

    public void setOverwriteLoginOrganizations(boolean overwriteLoginOrganizations) {
        this.overwriteLoginOrganizations = overwriteLoginOrganizations;
    }

    public boolean isRemoveOrganizationsOnDeactivation() {
        return removeOrganizationsOnDeactivation;
    }

    public void setRemoveOrganizationsOnDeactivation(boolean removeOrganizationsOnDeactivation) {
        this.removeOrganizationsOnDeactivation = removeOrganizationsOnDeactivation;
    }
}
