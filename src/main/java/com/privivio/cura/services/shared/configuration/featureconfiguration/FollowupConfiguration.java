package com.privivio.cura.services.shared.configuration.featureconfiguration;

/**
 * Follow-up settings. The three flags default to false and are read through use-prefixed accessors
 * rather than is/get.
 */
public class FollowupConfiguration extends FeatureConfigurationItem {
    private boolean useFollowupInUserContext;
    private boolean useFunctionalAbilitiesFollowup;
    private boolean useStructuredFollowupForConditions;

    public boolean useFunctionalAbilitiesFollowup() {
        return useFunctionalAbilitiesFollowup;
    }


    public void setUseFunctionalAbilitiesFollowup(boolean useFunctionalAbilitiesFollowup) { this.useFunctionalAbilitiesFollowup = useFunctionalAbilitiesFollowup; }


    public boolean useFollowupInUserContext() {
        return useFollowupInUserContext;
    }

    public void setUseFollowupInUserContext(boolean useFollowupInUserContext) {
        this.useFollowupInUserContext = useFollowupInUserContext;
    }

    public boolean useStructuredFollowupForConditions() {
        return useStructuredFollowupForConditions;
    }

    public void setUseStructuredFollowupForConditions(boolean useStructuredFollowupForConditions) {
        this.useStructuredFollowupForConditions = useStructuredFollowupForConditions;
    }
}
