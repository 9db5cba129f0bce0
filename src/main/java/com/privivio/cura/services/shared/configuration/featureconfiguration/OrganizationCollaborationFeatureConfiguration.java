/*
 * Three separate switches for organization collaboration: the organisational task overview, the
 * bulletin board and documents. Each starts false, and each setter changes only its own flag.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class OrganizationCollaborationFeatureConfiguration extends FeatureConfigurationItem {

    /**
     * Stored separately from the other two flags, so turning the overview on does not enable the
     * bulletin board or documents.
     */
    private boolean isOrganisationalTaskOverviewEnabled;
    private boolean isBulletinBoardEnabled;
    private boolean isDocumentsEnabled;

    public boolean isBulletinBoardEnabled() {
        return isBulletinBoardEnabled;
    }

    public boolean isDocumentsEnabled() {
        return isDocumentsEnabled;
    }

    public boolean isOrganisationalTaskOverviewEnabled() {
        return isOrganisationalTaskOverviewEnabled;
    }

    public void setBulletinBoardEnabled(boolean bulletinBoardEnabled) {
        isBulletinBoardEnabled = bulletinBoardEnabled;
    }

    public void setDocumentsEnabled(boolean documentsEnabled) {
        isDocumentsEnabled = documentsEnabled;
    }

    public void setOrganisationalTaskOverviewEnabled(boolean organisationalTaskOverviewEnabled) {
        isOrganisationalTaskOverviewEnabled = organisationalTaskOverviewEnabled;
    }

}
