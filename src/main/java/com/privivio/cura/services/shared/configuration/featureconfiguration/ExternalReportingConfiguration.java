/*
 * Holds the external-reporting switch plus two organization values kept as plain strings.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class ExternalReportingConfiguration extends FeatureConfigurationItem {

    private boolean isExternalReportingEnabled;
    /**
     * Has no default and no check, so it is null until set; the same holds for
     * nabTaskOrganization, and callers must handle a missing value.
     */
    private String smdbTaskOrganization;
    private String nabTaskOrganization;

    public boolean isExternalReportingEnabled() {
        return isExternalReportingEnabled;
    }

    public void setExternalReportingEnabled(boolean externalReportingEnabled) {
        isExternalReportingEnabled = externalReportingEnabled;
    }

    public String getSmdbTaskOrganization() {
        return smdbTaskOrganization;
    }

    public void setSmdbTaskOrganization(String smdbTaskOrganization) {
        this.smdbTaskOrganization = smdbTaskOrganization;
    }

    public String getNabTaskOrganization() {
        return nabTaskOrganization;
    }

    public void setNabTaskOrganization(String nabTaskOrganization) {
        this.nabTaskOrganization = nabTaskOrganization;
    }
}
