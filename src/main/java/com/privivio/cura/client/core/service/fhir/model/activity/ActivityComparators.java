package com.privivio.cura.client.core.service.fhir.model.activity;

import com.privivio.cura.client.core.service.fhir.model.Pathway;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders of activities and pathways in the lists of a citizen. Overviews list them
 * alphabetically, with the earlier start first for equal names; booking lists them by start, the
 * earliest first, then by name. A missing name or start sorts last.
 */
public final class ActivityComparators {

    /**
     * Case is ignored, so names that differ only in case compare equal and the start decides
     * between them. A null name sorts after every name.
     */
    private static final Comparator<String> NAME = Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER);
    /**
     * A null start sorts after every date, in the overview and booking orders alike.
     */
    private static final Comparator<Date> START = Comparator.nullsLast(Comparator.naturalOrder());

    public static final Comparator<Activity> ACTIVITY_COMPARATOR =
            Comparator.comparing((Activity activity) -> activity.getActivityNameAndVariant(), NAME).thenComparing(Activity::getPeriodStart, START);

    public static final Comparator<Pathway> PATHWAY_COMPARATOR =
            Comparator.comparing(Pathway::getName, NAME).thenComparing(Pathway::getStart, START);

    /**
     * Start comes first here; the name only breaks ties between equal starts.
     */
    public static final Comparator<Activity> ACTIVITY_BOOKING_COMPARATOR =
            Comparator.comparing(Activity::getPeriodStart, START).thenComparing(activity -> activity.getActivityNameAndVariant(), NAME);

    public static final Comparator<Pathway> PATHWAY_BOOKING_COMPARATOR =
            Comparator.comparing(Pathway::getStart, START).thenComparing(Pathway::getName, NAME);

    private ActivityComparators() {
    }
}
