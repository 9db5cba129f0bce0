/*
 * Gives view models a natural order by start date and then by end date, with null dates sorted
 * after set ones; each subclass supplies the two dates.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import com.privivio.cura.client.core.util.DateUtil;

import java.util.Date;

public abstract class AbstractDateSortedViewModel implements Comparable<AbstractDateSortedViewModel> {
    @Override
    public int compareTo(AbstractDateSortedViewModel o) {
        // Sort items by start date and then end date.
        if (o == null) {
            // Any item counts as greater than null.
            return 1;
        }

        int comparedStart = DateUtil.compareToNullsLast(getStartDate(), o.getStartDate());

        if (comparedStart != 0) {
            return comparedStart;
        }

        // This is reached only when the start dates compare equal.
        return DateUtil.compareToNullsLast(getEndDate(), o.getEndDate());
    }

    public abstract Date getEndDate();

    public abstract Date getStartDate();
}
