/*
 * Pairs an on/off switch with the URL for the link to a health record; the switch starts false and
 * the URL starts null.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class LinkToHealthRecordConfiguration extends FeatureConfigurationItem {
    private boolean isLinkToHealthRecordEnabled = false;
    /**
     * Set separately from the switch, so a URL can be stored while the feature is off.
     */
    private String linkToHealthRecordUrl;

    public boolean isLinkToHealthRecordEnabled() {
        return isLinkToHealthRecordEnabled;
    }

    public void setLinkToHealthRecordEnabled(boolean linkToHealthRecordEnabled) {
        isLinkToHealthRecordEnabled = linkToHealthRecordEnabled;
    }

    public String getLinkToHealthRecordUrl() {
        return linkToHealthRecordUrl;
    }

    public void setLinkToHealthRecordUrl(String linkToHealthRecordUrl) {
        this.linkToHealthRecordUrl = linkToHealthRecordUrl;
    }
}
