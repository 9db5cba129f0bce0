/*
 * Provides static day-level checks and name formatting for guardians. The date checks cut dates to
 * the start of their day with DateUtil.getStartOfDay. They treat a missing end date as
 * DateUtil.maxDate(), so such a guardian never ends.
 */
package com.privivio.cura.client.core.service.fhir.guardian;

import com.privivio.cura.client.core.domain.guardian.GuardianInfoDTO;
import com.privivio.cura.client.core.domain.name.NameHelper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.Guardian;
import com.privivio.cura.services.api.resources.wrapper.common.Name;

import java.util.Date;

public class GuardianHelper {

    /**
     * Only the end date is checked, so a guardian whose start lies in the future still counts. The
     * result is true when today's start of day is before the end day according to
     * DateUtil.isBeforeDay.
     */
    public static boolean isActiveNowOrInFuture(GuardianInfoDTO guardianInfoDTO) {
        Date endDate = guardianInfoDTO.guardianEndDate != null ? guardianInfoDTO.guardianEndDate : DateUtil.maxDate();
        return DateUtil.isBeforeDay(DateUtil.getStartOfDay(new Date()), DateUtil.getStartOfDay(endDate));
    }

    public static boolean isActive(GuardianInfoDTO guardianInfoDTO) {
        Date endDate = guardianInfoDTO.guardianEndDate != null ? guardianInfoDTO.guardianEndDate : DateUtil.maxDate();
        final Date startOfDay = DateUtil.getStartOfDay(guardianInfoDTO.guardianStartDate);
        final Date today = DateUtil.getStartOfDay(new Date());
        // Both bounds apply: today must be on or after the start day and before the end day.
        return DateUtil.isAfterOrEqual(today, startOfDay)
                && DateUtil.isBeforeDay(today, DateUtil.getStartOfDay(endDate));
    }

    /**
     * Applies the same rule to the FHIR wrapper, reading both dates from its period, which must be
     * non-null.
     */
    public static boolean isActive(Guardian guardian) {
        Date endDate = guardian.getPeriod().getEnd() != null ? guardian.getPeriod().getEnd() : DateUtil.maxDate();
        final Date startOfDay = DateUtil.getStartOfDay(guardian.getPeriod().getStart());
        final Date today = DateUtil.getStartOfDay(new Date());
        return DateUtil.isAfterOrEqual(today, startOfDay)
                && DateUtil.isBeforeDay(today, DateUtil.getStartOfDay(endDate));
    }

    /**
     * Formats the name through NameHelper and appends the relationship value in parentheses when
     * present, giving "name (relationship)".
     */
    public static String getNameAndRelation(GuardianInfoDTO guardianInfoDTO) {
        String name = NameHelper.getName(new Name(guardianInfoDTO.givenName, guardianInfoDTO.familyName));

        if (guardianInfoDTO.relationship == null || guardianInfoDTO.relationship.value == null) {
            return name;
        } else {
            return name
                    + " ("
                    + guardianInfoDTO.relationship.value
                    + ")";
        }
    }
}
