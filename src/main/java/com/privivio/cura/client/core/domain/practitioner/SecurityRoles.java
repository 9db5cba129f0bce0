/*
 * Indexes a practitioner's security role references by the SecurityRole that each reference's id
 * part resolves to, then answers membership checks against that index. The constructor does all
 * the work: it drops references whose id part matches no SecurityRoleEnum, then copies the known
 * roles, their FHIR ids and their references into unmodifiable sets. Nothing changes after
 * construction, so every query reflects the list as it was when passed in.
 */
package com.privivio.cura.client.core.domain.practitioner;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.wrapper.CuraSecurityRole;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.securityroles.SecurityRole;
import com.privivio.cura.services.api.securityroles.SecurityRoleEnum;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SecurityRoles implements Serializable
{
    /**
     * If two references resolve to the same role, the later one in the input list replaces the
     * earlier.
     */
    private final Map<SecurityRole, Reference<CuraSecurityRole>> securityRoleToCuraSecurityRoleReference;
    private final Set<SecurityRole> securityRoleIds;
    private final Set<IdDt> securityRoleFHIRIds;
    private final Collection<Reference<CuraSecurityRole>> securityRoles;

    public SecurityRoles(List<Reference<CuraSecurityRole>> curaSecurityRoles)
    {
        securityRoleToCuraSecurityRoleReference = new HashMap<>(curaSecurityRoles.size());
        for (Reference<CuraSecurityRole> curaSecurityRole : curaSecurityRoles)
        {
            // References whose id part maps to no SecurityRoleEnum are dropped and never appear in
            // any getter or check.
            if (SecurityRoleEnum.valueOfId(curaSecurityRole.getId().getIdPart()) != null)
                securityRoleToCuraSecurityRoleReference.put(SecurityRoleEnum
                        .valueOfId(curaSecurityRole.getId().getIdPart()), curaSecurityRole);
        }

        // Each view is copied into a new set before being wrapped, so it does not track the map.
        // The id and reference views come from map values, so references overwritten by a
        // duplicate role are absent from them.
        this.securityRoleIds = Collections.unmodifiableSet(new HashSet<>(securityRoleToCuraSecurityRoleReference.keySet()));
        this.securityRoleFHIRIds = Collections.unmodifiableSet(getSecurityRoleFHIRIdValues(securityRoleToCuraSecurityRoleReference.values()));
        this.securityRoles = Collections.unmodifiableCollection(new HashSet<>(securityRoleToCuraSecurityRoleReference.values()));
    }

    public Set<SecurityRole> getSecurityRoleIds()
    {
        return securityRoleIds;
    }

    public Set<IdDt> getSecurityRoleFHIRIds()
    {
        return securityRoleFHIRIds;
    }

    public Collection<Reference<CuraSecurityRole>> getSecurityRoles()
    {
        return securityRoles;
    }

    /**
     * A role counts as held only if its map entry holds a non-null reference.
     */
    public boolean hasSecurityRole(SecurityRole securityRole)
    {
        return securityRoleToCuraSecurityRoleReference.get(securityRole) != null;
    }

    /**
     * True when at least one given role is held; an empty list gives false.
     */
    public boolean hasAnySecurityRole(List<SecurityRole> necessarySecurityRoles)
    {
        return !Collections.disjoint(securityRoleIds, necessarySecurityRoles);
    }

    /**
     * True when every given role is held; an empty list gives true.
     */
    public boolean hasAllSecurityRoles(List<SecurityRole> necessarySecurityRoles)
    {
        return securityRoleIds.containsAll(necessarySecurityRoles);
    }

    /**
     * Collects the id of each reference into a set sized for the input.
     */
    private Set<IdDt> getSecurityRoleFHIRIdValues(final Collection<Reference<CuraSecurityRole>> curaSecurityRoles)
    {
        final Set<IdDt> securityRoleFHIRIds = new HashSet<>(curaSecurityRoles.size());
        for(Reference<CuraSecurityRole> securityRole : curaSecurityRoles)
        {
            securityRoleFHIRIds.add(securityRole.getId());
        }

        return securityRoleFHIRIds;
    }
}
