/*
 * Builds the last-modified-by record stamped on requisitions from the logged-in user's display
 * name, the display of the first coding of their role, and their organization's display.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisition_LastModifiedBy;

public class LastModifierBuilder {

    public static DepotAidRequisition_LastModifiedBy buildLastModifier(UserContext userContext) {
        return new DepotAidRequisition_LastModifiedBy()
                .setName(userContext.getLoginUserNameDisplay())
                .setRole(userContext.getLoginRole().getRole().getCodingFirstRep().getDisplay())
                .setOrganization(userContext.getLoginOrganization().getDisplay());
    }
}
