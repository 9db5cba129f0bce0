/*
 * Static helpers that build a FollowUp from a date and organization id, and compare a FollowUp
 * with a date and organization reference. The class holds no state, and its injectable constructor
 * is deprecated.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

public class FollowupUtil {

    @Deprecated(since = "31.0")
    @Inject
    public FollowupUtil() {
    }

    /**
     * A null date gives a null FollowUp even when an organization is passed. A null org gives a
     * FollowUp without a responsible organization.
     */
    public static FollowUp map(Date date, FHIRId org) {
        if (date == null) {
            return null;
        }
        return new FollowUp()
                .setFollowupDate(date)
                .setResponsibleFollowupOrganization(
                        org != null ? org.getReference(CuraOrganization.class) : null);
    }

    /**
     * Returns the organization's id part, or null when the follow-up has no responsible
     * organization.
     */
    private static String getIdPart(FollowUp followup) {
        Reference<CuraOrganization> organization = followup.getResponsibleFollowupOrganization();
        if (organization == null) {
            return null;
        }
        return organization.getId().getIdPart();
    }

    /**
     * A null followUp matches only when both the date and the organization are null. Otherwise
     * dates are compared with Objects.equals and organizations by id part. Example: a FollowUp
     * with date D and no organization equals (D, null) but not (D, someReference).
     */
    public static boolean equalDateAndOrgIdPart(FollowUp followUp,
            Date nextFollowupDate,
            Reference<CuraOrganization> responsible) {
        if (followUp == null) {
            return nextFollowupDate == null && responsible == null;
        }

        if (!Objects.equals(followUp.getFollowupDate(), nextFollowupDate)) {
            return false;
        }
        Reference<CuraOrganization> org = followUp.getResponsibleFollowupOrganization();
        if (org == null) {
            return responsible == null;
        }
        // The id-part comparison, including how a null responsible is treated, is left to
        // Reference.equalIdParts.
        return org.equalIdParts(responsible);
    }
}
