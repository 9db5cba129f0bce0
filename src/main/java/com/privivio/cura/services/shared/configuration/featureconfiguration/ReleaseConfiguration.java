/*
 * Stores a major and a patch release number, both 0 by default, and answers whether a caller's
 * version lies at or below that configured pair.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class ReleaseConfiguration extends FeatureConfigurationItem {
    private int enableFeaturesOnMajorReleaseVersion = 0;
    private int enableFeaturesOnPatchReleaseVersion = 0;

    public int getEnableFeaturesOnMajorReleaseVersion() {
        return enableFeaturesOnMajorReleaseVersion;
    }

    public void setEnableFeaturesOnMajorReleaseVersion(int enableFeaturesOnMajorReleaseVersion) {
        this.enableFeaturesOnMajorReleaseVersion = enableFeaturesOnMajorReleaseVersion;
    }

    /**
     * True when the configured major is at or beyond the given one; for example, configured 5
     * gives true for 5 or 4 and false for 6.
     */
    public boolean requiredMajorBeforeEnableFeature(int major) {
        return this.enableFeaturesOnMajorReleaseVersion >= major;
    }

    /**
     * Compares the major first and checks the patch only when the majors match; for example,
     * configured 5.3 gives true for 4.9 and 5.3, and false for 5.4 and 6.0.
     */
    public boolean requiredPatchBeforeEnableFeature(int major, int patch) {
        if (this.enableFeaturesOnMajorReleaseVersion > major) {
            return true;
        } else return (this.enableFeaturesOnMajorReleaseVersion == major) && (this.enableFeaturesOnPatchReleaseVersion >= patch);
    }

    public int getEnableFeaturesOnPatchReleaseVersion() {
        return enableFeaturesOnPatchReleaseVersion;
    }

    public void setEnableFeaturesOnPatchReleaseVersion(int enableFeaturesOnPatchReleaseVersion) {
        this.enableFeaturesOnPatchReleaseVersion = enableFeaturesOnPatchReleaseVersion;
    }
}
