/*
 * Orders scheduled dosage view models by start date, earliest first, and compares nothing else.
 * Two models with equal start dates therefore compare as 0, which a sorted set would treat as
 * duplicates.
 */
package com.privivio.cura.client.component.medication.medicationorder.dosageinstructions;

import java.util.Comparator;

public class ScheduledDosageViewModelComparator implements Comparator<ScheduledDosageViewModel> {
    @Override
    public int compare(ScheduledDosageViewModel scheduledDosageViewModel1, ScheduledDosageViewModel scheduledDosageViewModel2) {
        if (scheduledDosageViewModel1.getStartDate().before(scheduledDosageViewModel2.getStartDate())) {
            return -1;
        } else if (scheduledDosageViewModel1.getStartDate().after(scheduledDosageViewModel2.getStartDate())) {
            return 1;
        }

        // Reached when neither start date is before or after the other.
        return 0;
    }
}
