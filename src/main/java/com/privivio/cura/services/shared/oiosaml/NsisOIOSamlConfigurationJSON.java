package com.privivio.cura.services.shared.oiosaml;

/**
 * Simplified nsis configuration parameters
 */
public class NsisOIOSamlConfigurationJSON {
    /**
     * Only these two settings are carried; other configuration values are not held here.
     */
    public String oioSamlVersion;
    public String loa;
}
