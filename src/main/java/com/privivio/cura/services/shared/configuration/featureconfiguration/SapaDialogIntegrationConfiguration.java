/*
 * Bean with an enable flag that defaults to true and two strings that default to empty rather than
 * null, so the getters return non-null values until a setter passes null.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class SapaDialogIntegrationConfiguration extends FeatureConfigurationItem {

    private boolean featureEnabled = true;

    private String cvrNumber = "";

    private String sapaUrl = "";

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    public String getCvrNumber() {
        return cvrNumber;
    }

    public void setCvrNumber(String cvrNumber) {
        this.cvrNumber = cvrNumber;
    }

    public String getSapaUrl() {
        return sapaUrl;
    }

    public void setSapaUrl(String sapaUrl) {
        this.sapaUrl = sapaUrl;
    }

}
