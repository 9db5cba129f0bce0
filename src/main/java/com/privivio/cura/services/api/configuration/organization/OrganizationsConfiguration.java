/*
 * Mutable holder for a list of OrganizationSetup entries; the list is null until
 * setOrganizationSetupList is called, and the getter returns exactly the list object that was set.
 */
package com.privivio.cura.services.api.configuration.organization;

import java.io.Serializable;
import java.util.List;

public class OrganizationsConfiguration implements Serializable {

    private List<OrganizationSetup> organizationSetupList;

    public List<OrganizationSetup> getOrganizationSetupList() {
        return organizationSetupList;
    }

    public void setOrganizationSetupList(List<OrganizationSetup> organizationSetupList) {
        this.organizationSetupList = organizationSetupList;
    }
}
