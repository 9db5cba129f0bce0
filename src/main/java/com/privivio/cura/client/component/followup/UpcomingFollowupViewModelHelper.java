/*
 * Builds display strings for a follow-up. A null date becomes the localized
 * "citizen_followup_unknown_date" resource, and any other date is formatted with
 * DateUtil.DATE_ONLY. The organization string is the name resolved from the reference, or null
 * when the resource cannot be resolved.
 */
package com.privivio.cura.client.component.followup;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;

public class UpcomingFollowupViewModelHelper {
    public static String getFollowupDateString(Date followupDate, ResourceManager resourceManager) {
        if (followupDate != null) {
            return DateUtil.DATE_ONLY.format(followupDate);
        }
        return resourceManager.getResource("citizen_followup_unknown_date");
    }

    public static String getFollowupOrganizationString(Reference<CuraOrganization> organizationReference) {
        // The reference itself must be non-null; only the resolved resource may be null.
        CuraOrganization curaOrganization = organizationReference.getResource(CuraOrganization.class);
        if (curaOrganization != null) {
            return curaOrganization.getName();
        } else {
            return null;
        }
    }
}
