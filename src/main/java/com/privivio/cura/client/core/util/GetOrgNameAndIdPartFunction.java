/*
 * Adapts OrganizationUtil.getNameAndIdPart to the Func interface, so it can be passed wherever an
 * organization-to-string function is expected.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.util.functional.Func;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

public class GetOrgNameAndIdPartFunction implements Func<CuraOrganization, String> {
    @Override
    public String apply(CuraOrganization organization) {
        return OrganizationUtil.getNameAndIdPart(organization);
    }
}
