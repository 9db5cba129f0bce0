package com.privivio.cura.services.api.integration.medcom;

import ca.uhn.fhir.model.dstu2.composite.PeriodDt;

import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.Date;

/**
 * <p>ActivePeriodHelper class.</p>
 *
 */
public class ActivePeriodHelper {

    /**
     * <p>isActive.</p>
     *
     * @param start a {@link java.util.Date} object.
     * @param end a {@link java.util.Date} object.
     * @return a boolean.
     */
    public static boolean isActive(Date start, Date end) {

        // This takes the wall-clock time at the current system offset and converts it to an
        // instant, so comparisons use the present moment.
        Date now = Date.from(LocalDateTime.now().toInstant(OffsetDateTime.now().getOffset()));

        // The dates are wrapped in a Period so every check goes through the one PeriodDt rule
        // below.
        return isActive(new Period(start, end), now);
    }

    /**
     * <p>isActive.</p>
     *
     * @param period a {@link com.privivio.cura.services.api.resources.wrapper.common.Period} object.
     * @param now a {@link java.util.Date} object.
     * @return a boolean.
     */
    public static boolean isActive(Period period, Date now) {
        // This delegates to the FHIR PeriodDt form so that all overloads share a single rule.
        return isActive(period.getBaseDt(), now);
    }

    /**
     * <p>isActive.</p>
     *
     * @param period a {@link ca.uhn.fhir.model.dstu2.composite.PeriodDt} object.
     * @param now a {@link java.util.Date} object.
     * @return a boolean.
     */
    public static boolean isActive(PeriodDt period, Date now) {
        // A period is active when its start is set and not after now, and its end is absent or
        // strictly after now. The start bound is inclusive and the end bound is exclusive; a null
        // period or null start counts as inactive.
        return (period != null &&
                period.getStart() != null &&
                !period.getStart().after(now) &&
                (period.getEnd() == null || period.getEnd().after(now))
        );
    }
}
