/*
 * Sorts part representatives so that those still active today or later come before ended ones.
 * Within each group it falls back to the superclass's alphabetic ordering on the text built by
 * getCompareText.
 */
package com.privivio.cura.client.core.service.fhir.partrepresentative;

import com.privivio.cura.client.core.domain.partrepresentative.PartRepresentativeDTO;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DateUtil;

import java.util.Date;

public class PartRepresentativeComparator extends AlphabeticComparator<PartRepresentativeDTO> {

    @Override
    public int compare(PartRepresentativeDTO o1, PartRepresentativeDTO o2) {
        boolean firstTermActive = isActiveNowOrInFuture(o1);
        boolean secondTermActive = isActiveNowOrInFuture(o2);

        // Equal activity defers to the alphabetic order; otherwise the active item gets -1. For
        // example, ended A against active B returns 1, so B sorts first.
        if (firstTermActive == secondTermActive) {
            return super.compare(o1, o2);
        } else if (firstTermActive) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    protected String getCompareText(PartRepresentativeDTO itemNeverNull) {
        if (itemNeverNull.relationship != null && itemNeverNull.relationship.value != null) {
            // The name comes before the relationship, so representatives with the same name are
            // ordered by relationship value.
            return itemNeverNull.givenName + " " + itemNeverNull.familyName + " " + itemNeverNull.relationship.value;
        } else {
            return itemNeverNull.givenName + " " + itemNeverNull.familyName;
        }
    }

    public static boolean isActiveNowOrInFuture(PartRepresentativeDTO partRepresentativeDTO) {
        // A missing end date is replaced by the maximum date, so open-ended representatives count
        // as active.
        Date endDate = partRepresentativeDTO.endDate != null
                ? partRepresentativeDTO.endDate
                : DateUtil.maxDate();

        // Both dates are reduced to the start of their day first, so the time of day on the end
        // date plays no part.
        return DateUtil.isBeforeDay(DateUtil.getStartOfDay(new Date()), DateUtil.getStartOfDay(endDate));
    }
}
