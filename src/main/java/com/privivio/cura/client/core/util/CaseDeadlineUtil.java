/*
 * Computes the work days left before a case deadline as deadline days plus waiting days minus work
 * days already passed, e.g. 10 + 2 - 7 = 5, going negative once passed days exceed that sum; a
 * null waiting count from WaitingTimeUtil makes the result null.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview.WaitingPeriodDTO;

import java.util.Date;
import java.util.List;

public class CaseDeadlineUtil {

    private CaseDeadlineUtil() {
    }

    public static Integer getCaseDeadline(int deadlineInWorkDays, List<WaitingPeriodDTO> allWaitingPeriods, Date caseCreated, Date today) {
        Date deadline = getDeadline(deadlineInWorkDays, caseCreated);
        Integer waitingDays = WaitingTimeUtil.getWaitingDays(allWaitingPeriods, caseCreated, deadline);
        if (waitingDays == null) {
            return null;
        }
        int caseWorkDaysPassed = DateUtil.workDaysBetween(caseCreated, today);
        return deadlineInWorkDays + waitingDays - caseWorkDaysPassed;
    }

    private static Date getDeadline(int amountOfDays, Date timeRef) {
        Date deadline = DateUtil.addDays(timeRef, amountOfDays);
        // Pushes the deadline by the holiday count of the last added span, repeating until a span
        // adds none.
        while (amountOfDays != 0) {
            int weekendDifference = DateUtil.holidaysBetween(timeRef, deadline, true);
            amountOfDays = weekendDifference;
            timeRef = deadline;
            deadline = DateUtil.addDays(timeRef, weekendDifference);
        }
        return deadline;
    }
}
