/*
 * One switch for NSP questionnaires, starting false; the setter overwrites it and the getter
 * returns it.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class NspQuestionnairesConfiguration extends FeatureConfigurationItem {
    private boolean isNspQuestionnairesEnabled = false;

    public boolean isNspQuestionnairesEnabled() {
        return isNspQuestionnairesEnabled;
    }

    public void setNspQuestionnairesEnabled(boolean nspQuestionnairesEnabled) {
        isNspQuestionnairesEnabled = nspQuestionnairesEnabled;
    }
}
