/*
 * An immutable pair of an import flag and an organization id, both final and set only through the
 * constructor.
 */
package com.privivio.cura.services.api.configuration.integrations.kombitimport;

public class KombitImportConfiguration
{
    private final boolean importOrganizations;
    private final String organizationIdForTasks;

    /**
     * There is no null check on organizationIdForTasks, so a null id is stored and later returned
     * as is.
     */
    public KombitImportConfiguration(boolean importOrganizations, String organizationIdForTasks)
    {
        this.importOrganizations = importOrganizations;
        this.organizationIdForTasks = organizationIdForTasks;
    }

    public boolean isImportOrganizations()
    {
        return importOrganizations;
    }

    public String getOrganizationIdForTasks()
    {
        return organizationIdForTasks;
    }
}
