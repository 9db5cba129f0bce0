/*
 * Checks PathwayClosingDateValidator against a pathway with two activities. A closing date on the
 * day the later activity ends is accepted even before that activity's end hour, and the day before
 * is rejected with the resource text for closing too early. The helpers build activities from a
 * start and end Date, and build local dates from a one-based month.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;

import org.junit.Test;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * A pathway may not close before the last of its activities ends; the day counts, not the hour.
 */
public class PathwayClosingDateValidatorTest {

    private final ResourceManager resourceManager = ResourceManager.create(Locale.ENGLISH);

    @Test
    public void thePathwayClosesNoEarlierThanTheDayItsLastActivityEnds() {
        // The latest end is 10 February at 18:00, in the first activity; the second ends on 20
        // January, so only the first activity bounds the closing date.
        Pathway pathway = Pathway.wrapCarePlan(new CuraCarePlan(), List.of(
                activity(date(2026, 1, 5, 9), date(2026, 2, 10, 18)),
                activity(date(2026, 1, 5, 9), date(2026, 1, 20, 12))));
        PathwayClosingDateValidator validator = new PathwayClosingDateValidator(resourceManager, pathway);

        // 8:00 on 10 February is ten hours before the activity ends, yet it is valid because only
        // the day is compared.
        assertTrue(validator.isValid(date(2026, 2, 10, 8)));
        // 23:00 on 9 February is the last hour of the day before the end day, and it is rejected.
        assertFalse(validator.isValid(date(2026, 2, 9, 23)));
        assertEquals(resourceManager.getResource("pathway_cannot_end_earlier_than_its_activity_ends"), validator.getErrorText());
    }

    private static Activity activity(Date start, Date end) {
        return new Activity(new CuraGrantedProcedureRequest().setPeriod(new Period(start, end)));
    }

    private static Date date(int year, int month, int day, int hour) {
        // GregorianCalendar months are zero-based, so month - 1 lets callers write 2 for February;
        // minutes are fixed at zero and the default time zone applies.
        return new GregorianCalendar(year, month - 1, day, hour, 0).getTime();
    }
}
