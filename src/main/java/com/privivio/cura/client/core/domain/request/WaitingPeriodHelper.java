/*
 * Checks whether any waiting period is still open at the current time.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;

import java.util.Date;
import java.util.List;

public class WaitingPeriodHelper {

    /**
     * A period counts as open when it has no end or when DateUtil.isBeforeOrEqual(now, end) holds.
     * The first such period returns true; an empty list gives false.
     */
    public static boolean hasOpenWaits(List<CuraWaitingPeriod> waitingPeriods) {
        Date now = new Date();
        for (CuraWaitingPeriod curaWaitingPeriod : waitingPeriods) {
            Date end = curaWaitingPeriod.getPeriod().getEnd();
            if (end == null || DateUtil.isBeforeOrEqual(now, end)) {
                return true;
            }
        }
        return false;
    }
}
