package com.privivio.cura.services.shared.configuration.featureconfiguration;

/**
 * Pairs an LoA level with an OIO SAML version for NSIS over Kombit; both start null until set.
 */
public class NsisKombitOIOSAMLConfiguration extends FeatureConfigurationItem {

    private LoA loA;
    private oIOSAMLVersion oIOSAMLVersion;

    public LoA getLoA() {
        return loA;
    }

    public void setLoA(LoA loA) {
        this.loA = loA;
    }

    public oIOSAMLVersion getoIOSAMLVersion() {
        return oIOSAMLVersion;
    }

    public void setoIOSAMLVersion(oIOSAMLVersion oIOSAMLVersion) {
        this.oIOSAMLVersion = oIOSAMLVersion;
    }

    /**
     * The field shares this enum's name, which Java allows because type names and variable names
     * are looked up separately.
     */
    public enum oIOSAMLVersion {
        OIO_SAML_2,
        OIO_SAML_3
    }

}
