/*
 * Aligns medication dispense period boundaries by delegating to DateUtil. Start dates go through
 * createAlignedDate, and end dates pass hour 23 and minute 59 to createMinuteAlignedDate. Adjacent
 * periods are chained by stepping one day forward or back from a neighbouring boundary.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import com.privivio.cura.client.core.util.DateUtil;

import java.util.Date;

public class MedicationDispenseDateUtil {
    private static final int DAYEND_HOURS = 23;
    private static final int DAYEND_MINUTES = 59;

    public static Date createAlignedStartDate(Date startDate) {
        return DateUtil.createAlignedDate(startDate);
    }

    public static Date createAlignedEndDate(Date endDate) {
        return DateUtil.createMinuteAlignedDate(endDate, DAYEND_HOURS, DAYEND_MINUTES);
    }

    public static Date createStartDateFromPreviousEnd(Date end) {
        return createAlignedStartDate(DateUtil.addDays(end, 1));
    }

    /**
     * daysLength counts the start day itself, so a value of 7 adds 6 days, and getPeriodLength
     * adds that 1 back. A daysLength of 0 yields an end on the day before the start.
     */
    public static Date createAlignedEndDateFromStartDate(Date startDate, int daysLength) {
        return createAlignedEndDate(DateUtil.addDays(startDate, daysLength - 1));
    }

    public static int getPeriodLength(Date startDate, Date endDate) {
        return DateUtil.daysBetween(startDate, endDate) + 1;
    }

    public static Date createEndDateFromFollowingStart(Date startDate) {
        return MedicationDispenseDateUtil.createAlignedEndDate(DateUtil.addDays(startDate, -1));
    }
}
