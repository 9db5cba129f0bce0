/*
 * Supplies follow-up role configuration to the hierarchical resolver. The base class walks from
 * the given organization up through its parents and returns the first configuration found that is
 * neither null nor an empty DtWrapper, falling back to these defaults otherwise.
 */
package com.privivio.cura.client.core.domain.organization;

import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUpRolesConfiguration;

import javax.inject.Inject;

public class FollowUpRolesConfigurationResolver extends OrganizationallyHierarchicalConfigResolver<FollowUpRolesConfiguration> {
    @Inject
    public FollowUpRolesConfigurationResolver() {
    }

    @Override
    protected FollowUpRolesConfiguration getDefaults() {
        // A new empty configuration is built on each call, so changing one result never affects a
        // later one.
        return new FollowUpRolesConfiguration();
    }

    @Override
    protected FollowUpRolesConfiguration getConfigDirectlyOnOrganization(final CuraOrganization currentOrganization) {
        return currentOrganization.getFollowUpRolesConfiguration();
    }
}
