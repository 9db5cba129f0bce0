/*
 * Finds the municipality period that covers the current time.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityPeriod;

import java.util.Date;
import java.util.List;

public class MunicipalityPeriodUtil {

    public static CuraMunicipalityPeriod getActivePeriod(List<CuraMunicipalityPeriod> periods) {
        // Returns the first match in list order, so with overlapping periods the earlier entry
        // wins; it returns null if none match or the list is empty.
        for (CuraMunicipalityPeriod period : periods) {

            // A null end date is treated as open-ended, so only the start is checked.
            var isActive = period.getEndDate() != null ?
              DateUtil.isBetween(new Date(), period.getStartDate(), period.getEndDate()) :
              DateUtil.isAfterOrEqual(new Date(), period.getStartDate());

            if (isActive) {
                return period;
            }

        }
        return null;
    }

}
