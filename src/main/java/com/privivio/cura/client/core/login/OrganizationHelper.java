/*
 * Builds a display name for an organization reference from the reference's display text, followed
 * in parentheses by its parent's display text when there is one.
 */
package com.privivio.cura.client.core.login;

import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import org.apache.commons.lang3.StringUtils;

public class OrganizationHelper {

    public static String getOrganizationWithParentName(Reference<CuraOrganization> orgRef) {
        CuraOrganization organization = orgRef.getResource(CuraOrganization.class);
        // The reference must carry a resolved organization resource, because the parent can only
        // be read from it.
        if (organization == null) {
            throw new IllegalStateException(
                    "Could not determine UI name for organization reference " + orgRef + " ("
                            + orgRef.getDisplay() + ") - the organization resource is not available so we cannot look up the name of its parent."
            );
        }
        Reference partOf = organization.getPartOf();
        // The name starts from the reference's display text, not from a field of the organization
        // resource.
        var name = orgRef.getDisplay();
        // For example, display "Ward 3" with parent display "North" gives "Ward 3 (North)"; an
        // empty parent reference or a blank parent display leaves the name as "Ward 3".
        if (!FHIRResourceHelper.isEmptyReference(partOf) && StringUtils.isNotBlank(partOf.getDisplay())) {
            name += " (" + partOf.getDisplay() + ")";
        }
        return name;

    }
}
