package com.privivio.cura.client.core.domain.organization;

import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Base for configuration that an organization inherits from the nearest ancestor that has it,
 * falling back to defaults.
 */
public abstract class OrganizationallyHierarchicalConfigResolver<TConfig> {

    public final TConfig getEffectiveConfigForOrganization(final Reference<CuraOrganization> organizationReference, final List<CuraOrganization> parentOrganizationHierarchy) {
        if (organizationReference == null) {
            return getDefaults();
        } else {
            // The referenced organization is looked up in this map by id, so it must itself be in
            // the supplied hierarchy list or defaults are returned.
            final LinkedHashMap<String, CuraOrganization> parentOrganizationHierarchyMap = LoginHierarchyService.toMap(parentOrganizationHierarchy);
            // Only the id part is used, so references differing in base URL or version resolve to
            // the same organization.
            return getFirstConfigurationInOrganizationHierarchy(parentOrganizationHierarchyMap.get(organizationReference.getId().getIdPart()), parentOrganizationHierarchyMap);
        }
    }

    /**
     * Get the configuration for supplied organization. If organization or any of it's parents does not
     * have a configuration of this type, then defaults are returned. The config returned is the
     * most applicable config to any user in this organization or any sub-organization.
     *
     * @param currentOrganization                 The organization to get configuration for
     * @param parentOrganizationHierarchyMap All organizations by id.
     * @return The configuration most specific to this organization (can be from it's most distance parent).
     * If no such configuration exists somewhere in this organization chain, return defaults.
     */
    private TConfig getFirstConfigurationInOrganizationHierarchy(final CuraOrganization currentOrganization, final LinkedHashMap<String, CuraOrganization> parentOrganizationHierarchyMap) {
        // Also reached when a partOf id is absent from the map, so a broken chain yields defaults
        // rather than failing.
        if (currentOrganization == null) {
            return getDefaults();
        } else {
            final TConfig configDirectlyOnOrganization = getConfigDirectlyOnOrganization(currentOrganization);
            // An empty wrapper counts as unset, so an organization with a blank configuration
            // still inherits from its parent.
            if (!isNullOrEmpty(configDirectlyOnOrganization)) {
                return configDirectlyOnOrganization;
            } else {
                // Find first parent up in the hierarchy
                if (currentOrganization.getPartOf() != null && !currentOrganization.getPartOf().isEmpty()) {
                    // Recursion climbs one parent per call; a cycle in partOf links would never
                    // terminate.
                    return getFirstConfigurationInOrganizationHierarchy(parentOrganizationHierarchyMap.get(currentOrganization.getPartOf().getId().getIdPart()), parentOrganizationHierarchyMap);
                } else {
                    return getDefaults();
                }
            }
        }
    }

    private boolean isNullOrEmpty(TConfig config) {
        // Only DtWrapper types can be empty; other types are unset only when null.
        return config == null || config instanceof DtWrapper && ((DtWrapper) config).isEmpty();
    }

    /**
     * Must return a usable configuration, as it is the final answer when nothing in the chain is
     * set.
     */
    protected abstract TConfig getDefaults();

    protected abstract TConfig getConfigDirectlyOnOrganization(CuraOrganization currentOrganization);
}
