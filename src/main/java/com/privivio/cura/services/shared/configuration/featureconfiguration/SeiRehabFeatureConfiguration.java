/*
 * Holds two independent flags, both false by default because neither field has an initializer;
 * setting one does not change the other.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class SeiRehabFeatureConfiguration extends FeatureConfigurationItem {

    private boolean featureEnabled;
    private boolean migrationFeatureEnabled;

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    public boolean isMigrationFeatureEnabled() {
        return migrationFeatureEnabled;
    }

    public void setMigrationFeatureEnabled(boolean migrationFeatureEnabled) {
        this.migrationFeatureEnabled = migrationFeatureEnabled;
    }
}
