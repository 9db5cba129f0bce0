/*
 * Three separate switches for observation follow-up tasks: practitioner roles on tasks,
 * restricting roles to organizations, and deadline values. Each starts false, and no setter
 * touches another flag, so any combination can be stored.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class ObservationFollowupTasksConfiguration extends FeatureConfigurationItem {

    private boolean isPractitionerRolesOnTasksEnabled;
    /**
     * Can be true while practitioner roles on tasks are off, since nothing here ties the two flags
     * together.
     */
    private boolean isRestrictRolesOnOrganizationsEnabled;
    private boolean isDeadlineValuesOnFollowupTasksEnabled;

    public void setPractitionerRolesOnTasksEnabled(boolean practitionerRolesOnTasksEnabled) {
        isPractitionerRolesOnTasksEnabled = practitionerRolesOnTasksEnabled;
    }

    public void setRestrictRolesOnOrganizationsEnabled(boolean restrictRolesOnOrganizationsEnabled) {
        isRestrictRolesOnOrganizationsEnabled = restrictRolesOnOrganizationsEnabled;
    }

    public void setDeadlineValuesOnFollowupTasksEnabled(boolean deadlineValuesOnFollowupTasksEnabled) {
        isDeadlineValuesOnFollowupTasksEnabled = deadlineValuesOnFollowupTasksEnabled;
    }

    public boolean isPractitionerRolesOnTasksEnabled() {
        return isPractitionerRolesOnTasksEnabled;
    }

    public boolean isRestrictRolesOnOrganizationsEnabled() {
        return isRestrictRolesOnOrganizationsEnabled;
    }

    public boolean isDeadlineValuesOnFollowupTasksEnabled() {
        return isDeadlineValuesOnFollowupTasksEnabled;
    }
}
