/*
 * Holds a single switch, isFmkHospitalOrganizationEnabled, which stays false unless its setter is
 * called.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class FmkAnyOrganizationConfiguration extends FeatureConfigurationItem {

    private boolean isFmkHospitalOrganizationEnabled = false;

    public boolean isFmkHospitalOrganizationEnabled() { return isFmkHospitalOrganizationEnabled; }

    public void setFmkHospitalOrganizationEnabled(boolean fmkHospitalOrganizationEnabled) { isFmkHospitalOrganizationEnabled = fmkHospitalOrganizationEnabled; }
}
