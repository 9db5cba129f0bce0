/*
 * One flag for my-organization cases, false by default; the setter is setEnabled while the getter
 * spells out the property.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class MyOrganizationCaseConfiguration extends FeatureConfigurationItem {

    private boolean isMyOrganizationCaseEnabled;

    public void setEnabled(boolean enabled) {
        isMyOrganizationCaseEnabled = enabled;
    }

    public boolean isMyOrganizationCaseEnabled() {
        return isMyOrganizationCaseEnabled;
    }

}
