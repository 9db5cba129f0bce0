/*
 * Reports which UserRole values the PractitionerRoleToUserRoleMap concept map targets, either all
 * of them or only those in a caller's list. Both lookups follow one path:
 * getUserRolesFromConceptMap fetches the map from ConceptMapService and collects target codes into
 * a set, then mapFromUserRoleCodeToUserRole turns each code back into its enum constant.
 * getAllUserRoles lists the value set enum directly and never reads the map.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.conceptmaps.PractitionerRoleToUserRoleMap;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor(onConstructor_ = @Inject)
public class UserRoleService
{

    private final ConceptMapService conceptMapService;

    public List<UserRole> getAllUserRoles()
    {
        // Copying into a new ArrayList gives the caller a list it can change freely.
        return new ArrayList<>(ValueSetEnumUtil.getAllValues(UserRole.class));
    }

    public Set<UserRole> getMappedUserRoles()
            throws ServiceException
    {
        // Passing null switches off filtering, so every target code in the map is kept.
        final Set<String> userRoles = getUserRolesFromConceptMap(null);
        return mapFromUserRoleCodeToUserRole(userRoles);
    }

    private Set<String> getUserRolesFromConceptMap(final Set<String> userRolesToMatch)
            throws ServiceException
    {
        final Set<String> userRoles = new HashSet<>();
        final CuraConceptMap conceptMapByDefinition = conceptMapService.getConceptMapByDefinition(PractitionerRoleToUserRoleMap.class);
        for (final CuraConceptMap.Element element : conceptMapByDefinition.getElements()) {
            // Only the single target of each element is read, and repeated codes collapse in the
            // HashSet: elements targeting A, B and A with filter {A, C} yield {A}.
            final CuraConceptMap.ElementTarget mapping = Iterables.getOnlyElement(element.getTargets());
            if (userRolesToMatch != null)
            {
                if (userRolesToMatch.contains(mapping.getCode())) {
                    userRoles.add(mapping.getCode());
                }
            }
            else
            {
                userRoles.add(mapping.getCode());
            }
        }
        return userRoles;
    }

    private Set<UserRole> mapFromUserRoleCodeToUserRole(final Set<String> userRoles)
    {
        final Set<UserRole> userRolesToReturn = new HashSet<>();
        final Iterator<String> iterator = userRoles.iterator();
        while (iterator.hasNext())
        {
            final String userRole = iterator.next();
            // The result is a HashSet, so the order of the codes is not carried over.
            userRolesToReturn.add(ValueSetEnumUtil.enumForCode(UserRole.class, userRole));
        }
        return userRolesToReturn;
    }

    public Set<UserRole> findMatchingMappedUserRoles(final List<UserRole> userRolesToMatch)
            throws ServiceException
    {
        // An empty input list gives an empty, non-null filter that matches nothing, unlike the
        // null passed by getMappedUserRoles; the concept map is still fetched.
        final Set<String> userRolesToMatchString = new HashSet<>();
        for(final UserRole userRole : userRolesToMatch)
        {
            userRolesToMatchString.add(userRole.getCode());
        }

        final Set<String> userRoles = getUserRolesFromConceptMap(userRolesToMatchString);
        return mapFromUserRoleCodeToUserRole(userRoles);
    }
}
