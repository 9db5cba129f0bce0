/*
 * Returns those organization ids from the given list that also belong to the current user's
 * practitioner organizations.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterUtil {

    public static List<String> getAllowedOrganizations(UserContext userContext, List<String> organizationsToFilter) {
        List<String> allowedOrganizations = new ArrayList<>();
        Set<String> userOrganizations = new HashSet<>();

        // Gathers the id parts into a set so that each membership check below is a hash lookup.
        for (Reference<CuraOrganization> organization : userContext.getPractitionerOrganizations()) {
            userOrganizations.add(organization.getId().getIdPart());
        }

        // A null input gives an empty list. Input order and duplicates are kept: ["o2", "o9",
        // "o2"] against user organizations {o2} gives ["o2", "o2"].
        if (organizationsToFilter != null) {
			for (String organization : organizationsToFilter) {
				if (userOrganizations.contains(organization)) {
					allowedOrganizations.add(organization);
				}
			}
		}

        return allowedOrganizations;
    }
}
