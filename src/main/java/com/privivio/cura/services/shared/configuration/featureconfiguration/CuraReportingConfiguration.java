/*
 * Holds a reporting switch that is false until set and a domain name that is null until set; the
 * class does not check or combine them.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class CuraReportingConfiguration extends FeatureConfigurationItem {


    private boolean isCuraReportingEnabled;

    public boolean isCuraReportingEnabled() {
        return isCuraReportingEnabled;
    }

    public void setCuraReportingEnabled(boolean curaReportingEnabled) {
        isCuraReportingEnabled = curaReportingEnabled;
    }


    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    private String domainName;

}
