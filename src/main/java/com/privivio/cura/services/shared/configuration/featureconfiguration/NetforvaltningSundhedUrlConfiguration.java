/*
 * Holds the Netforvaltning Sundhed URL and a system initiator name; the URL defaults to an empty
 * string and the initiator to a fixed literal.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class NetforvaltningSundhedUrlConfiguration extends FeatureConfigurationItem {
    private String netforvaltningSundhedUrl = "";
    private String systemInitiator = "SystematicCura";


    public String getNetforvaltningSundhedUrl() {
        return this.netforvaltningSundhedUrl;
    }

    public void setNetforvaltningSundhedUrl(String netforvaltningSundhedUrl) {
        // Trims surrounding whitespace before storing; a null argument throws
        // NullPointerException.
        this.netforvaltningSundhedUrl = netforvaltningSundhedUrl.trim();
    }

    public String getSystemInitiator() {
        return systemInitiator;
    }

    public void setSystemInitiator(String systemInitiator) {
        this.systemInitiator = systemInitiator;
    }
}
