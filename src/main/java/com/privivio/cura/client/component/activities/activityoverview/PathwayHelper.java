/*
 * Derives dates for a pathway from the period start and end of its activities, using only static
 * methods with no shared state. getClosePathwayDefaultDate builds on
 * getPathwayActivitiesLatestClosingDate to propose a closing date.
 * getPathwayActivitiesEarliestStartDate scans separately for the earliest activity start.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.util.CollectionUtils;

import java.util.Collection;
import java.util.Date;

public class PathwayHelper {

    /**
     * Takes the latest activity date, or the pathway start when there is none or it is not after
     * the start. It returns the last moment of today only when that date is on or before it, and
     * null otherwise. For example, activities ending next week give null, while activities ending
     * yesterday give today.
     */
    public static Date getClosePathwayDefaultDate(Pathway pathway) {
        Date closePathwayDefaultDate = getPathwayActivitiesLatestClosingDate(pathway);
        Date pathwayStart = pathway.getStart();

        if (closePathwayDefaultDate == null || !closePathwayDefaultDate.after(pathwayStart)) {
            closePathwayDefaultDate = pathwayStart;
        }

        Date today = DateUtil.createAlignedDateToLastMomentOfDay(new Date());
        if(DateUtil.isBeforeOrEqual(closePathwayDefaultDate, today)) {
            return today;
        } else {
            return null;
        }
    }

    /**
     * Returns null when the pathway has no activities. The first activity with any date seeds the
     * maximum with its end, or with its start if it has no end. Each later activity raises the
     * maximum with its end if that is later, or else with its start if that is later. For example,
     * A from the 1st to the 10th and B starting the 5th with no end give the 10th, moved to the
     * last moment of that day.
     */
    public static Date getPathwayActivitiesLatestClosingDate(Pathway pathway) {
        Collection<Activity> activities = pathway.getActivities();
        if (CollectionUtils.isEmpty(activities)) {
            return null;
        }

        Date pathwayActivityMaxDate = null;
        for (Activity activity : activities) {
            Date activityEnd = activity.getPeriodEnd();
            Date activityStart = activity.getPeriodStart();
            if (pathwayActivityMaxDate == null) {
                if (activityEnd != null) {
                    pathwayActivityMaxDate = activityEnd;
                } else if (activityStart != null) {
                    pathwayActivityMaxDate = activityStart;
                }
            } else if (activityEnd != null && activityEnd.after(pathwayActivityMaxDate)) {
                pathwayActivityMaxDate = activityEnd;
            } else if (activityStart != null && activityStart.after(pathwayActivityMaxDate)) {
                pathwayActivityMaxDate = activityStart;
            }
        }

        return DateUtil.createAlignedDateToLastMomentOfDay(pathwayActivityMaxDate);

    }

    /**
     * Returns null when there are no activities.
     */
    public static Date getPathwayActivitiesEarliestStartDate(Pathway pathway) {
        Collection<Activity> activities = pathway.getActivities();
        if (CollectionUtils.isEmpty(activities)) {
            return null;
        }

        Date pathwayActivityMinDate = null;
        for (Activity activity : activities) {
            Date activityStart = activity.getPeriodStart();
            // While the minimum is still null, each activity's start is copied in, so leading
            // activities without a start are passed over. Once the minimum is set, a null start
            // never replaces it.
            if (pathwayActivityMinDate == null || (activityStart != null && activityStart.before(pathwayActivityMinDate))) {
                pathwayActivityMinDate = activityStart;
            }
        }

        return DateUtil.createAlignedDate(pathwayActivityMinDate);
    }
}
