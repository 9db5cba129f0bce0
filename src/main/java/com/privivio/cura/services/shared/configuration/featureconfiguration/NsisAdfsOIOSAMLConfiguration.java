/*
 * Pairs an LoA level with a SAMLVersion choice for NSIS over ADFS. Both start null, so an unset
 * configuration has no default level or version.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class NsisAdfsOIOSAMLConfiguration extends FeatureConfigurationItem {

    private LoA loA;
    private SAMLVersion samlVersion;

    public LoA getLoA() {
        return loA;
    }

    public void setLoA(LoA loA) {
        this.loA = loA;
    }

    public SAMLVersion getSamlVersion() {
        return samlVersion;
    }

    public void setSamlVersion(SAMLVersion samlVersion) {
        this.samlVersion = samlVersion;
    }

    /**
     * Two protocol choices: plain SAML or OIO_SAML_3.
     */
    public enum SAMLVersion {
        SAML,
        OIO_SAML_3
    }

}
