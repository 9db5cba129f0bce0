package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview.WaitingPeriodDTO;

import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class WaitingTimeUtil {

    private static final HolidayProvider holidayProvider = new HolidayProvider();
    private WaitingTimeUtil() {
    }

    /**
     * Counts waiting days between the case creation day and a deadline that each counted day
     * pushes out by one; returns null when an open-ended period starts on or before that deadline.
     */
    public static Integer getWaitingDays(List<WaitingPeriodDTO> waitingPeriods, Date currentCaseCreationDay, Date originalCaseDeadline) {
        if (waitingPeriods == null || waitingPeriods.isEmpty()) {
            return 0;
        }

        // Days are stored as last moment of day, so overlapping periods count each day once.
        Set<Date> waitingDays = getDays(waitingPeriods);
        waitingDays.removeAll(waitingDays.stream()
                .filter(date -> date.before(currentCaseCreationDay))
                .collect(Collectors.toSet()));
        // Sorting ascending matters: the deadline extension stops at the first day past the
        // running deadline.
        Date currentCaseDeadline = getCaseDeadline(waitingDays.stream().sorted(Comparator.comparing(date -> date.getTime())).collect(Collectors.toList()),
                originalCaseDeadline);
        // Compares against the extended deadline, so days gained by extension still count.
        waitingDays.removeAll(waitingDays.stream()
                .filter(date -> date.after(currentCaseDeadline))
                .collect(Collectors.toSet()));
        waitingDays.removeAll(waitingDays.stream()
                .filter(WaitingTimeUtil::isHoliday)
                .collect(Collectors.toSet()));
        // Endlessness is checked against the extended deadline, not the original one.
        return isEndless(waitingPeriods, DateUtil.createAlignedDateToLastMomentOfDay(currentCaseDeadline)) ? null : waitingDays.size();
    }

    /**
     * Each waiting day on or before the running deadline moves it one day later. Example: deadline
     * 10th, waiting days 9th, 10th, 12th: 9th gives 11th, 10th gives 12th, 12th gives 13th.
     */
    private static Date getCaseDeadline(List<Date> waitingDays, Date originalCaseDeadline) {
        for (Date day : waitingDays) {
            // If the day is on or before the deadline, extend the deadline
            if (DateUtil.isBeforeOrEqual(DateUtil.createAlignedDateToLastMomentOfDay(day), DateUtil.createAlignedDateToLastMomentOfDay(originalCaseDeadline))) {
                originalCaseDeadline = DateUtil.createAlignedDateToLastMomentOfDay(DateUtil.addDays(originalCaseDeadline, 1));
            } else { // The waiting days are now after the deadline, no need to check any more waiting days
                break;
            }
        }
        return originalCaseDeadline;
    }

    private static boolean isHoliday(Date day) {
        return holidayProvider.getHolidayType(day, true) != null;
    }

    private static Set<Date> getDays(List<WaitingPeriodDTO> waitingPeriods) {
        Set<Date> days = new HashSet<Date>();
        for (WaitingPeriodDTO period : waitingPeriods) {
            // Open-ended periods add no days here.
            if (period.endDate == null) {
                // Handled by isEndless
            } else if (DateUtil.isSameDay(period.startDate, period.endDate)) {
                addDay(days, period.startDate);
            } else {
                addDaysFromPeriod(days, period);
            }
        }
        return days;
    }

    private static void addDay(Set<Date> days, Date currentDay) {
            days.add(DateUtil.createAlignedDateToLastMomentOfDay(currentDay));
    }

    /**
     * Adds every day after the start date up to the day offset of the end date,
     * and the start date itself unless it is a holiday.
     */
    private static void addDaysFromPeriod(Set<Date> days, WaitingPeriodDTO waitingPeriod) {
        // The loop adds days from endDate back to startDate plus one; startDate is handled after
        // the loop. Example: start 1st, end 4th gives offset 3, adding the 4th, 3rd, 2nd.
        int offsetInDays = DateUtil.daysBetween(waitingPeriod.startDate, waitingPeriod.endDate);

        // Relies on offset being non-negative; an end before the start would never reach zero.
        while (offsetInDays != 0) {
            addDay(days, DateUtil.addDays(waitingPeriod.startDate, offsetInDays));
            offsetInDays--;
        }

        // Add the start date only if it is not a holiday
        if (holidayProvider.getHolidayType(waitingPeriod.startDate, true) == null) {
            addDay(days, waitingPeriod.startDate);
        }
    }


    // Endless if any of the waiting rows end date is null
    // and start date is on or before the deadline
    public static boolean isEndless(List<WaitingPeriodDTO> waitingPeriods, Date originalCaseDeadline) {
        // Returns true as soon as one open-ended period starts on or before the given deadline.
        return waitingPeriods.stream()
                .filter(wp -> wp.endDate == null)
                .filter(wp -> DateUtil.isBeforeOrEqual(wp.startDate, originalCaseDeadline))
                .findFirst()
                .orElse(null) != null;
    }



}
