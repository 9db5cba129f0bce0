/*
 * Holds one string setting, a triage overview URL, as a feature configuration item; the setter
 * stores whatever it is given, null included.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class InlineReportingConfiguration extends FeatureConfigurationItem {
    private String triageOverviewUrl;

    public String getTriageOverviewUrl() {
        return triageOverviewUrl;
    }

    public void setTriageOverviewUrl(String triageOverviewUrl) {
        this.triageOverviewUrl = triageOverviewUrl;
    }
}
