/*
 * Holds the Mediconnect URL and a system initiator name; the URL defaults to an empty string and
 * the initiator to a fixed literal.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class MediconnectUrlConfiguration extends FeatureConfigurationItem {
    private String mediconnectUrl = "";
    private String systemInitiator = "SystematicCura";

    public String getMediconnectUrl() {
        return this.mediconnectUrl;
    }

    public void setMediconnectUrl(String mediconnectUrl) {
        // Trims surrounding whitespace before storing, so " x " becomes "x"; a null argument
        // throws NullPointerException.
        this.mediconnectUrl = mediconnectUrl.trim();
    }

    public String getSystemInitiator() {
        return systemInitiator;
    }

    public void setSystemInitiator(String systemInitiator) {
        this.systemInitiator = systemInitiator;
    }
}
