/*
 * Pins DateUtil's day arithmetic and formatting on fixed local dates: calendar-day distance in
 * either order, work days that skip weekends and Easter holidays, start-end text, and the last
 * moment of a day.
 */
package com.privivio.cura.client.core.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateUtilTest {

    /**
     * clear() zeroes the seconds and milliseconds, so two dates built here with the same fields
     * are equal to the millisecond. The month is the zero-based Calendar constant.
     */
    private static Date date(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTime();
    }

    @Test
    public void daysBetweenCountsCalendarDaysInEitherOrder() {
        // The administration screen tests "more than 14 days ago" as daysBetween(now, past) > 14.
        Date now = date(2024, Calendar.MAY, 20, 8, 0);
        // 5 May 23:30 to 20 May 08:00 is only 14 days and 8.5 hours apart, yet the count is 15, so
        // whole calendar dates are counted rather than 24-hour spans.
        Date past = date(2024, Calendar.MAY, 5, 23, 30);
        assertEquals(15, DateUtil.daysBetween(now, past));
        assertEquals(15, DateUtil.daysBetween(past, now));
    }

    @Test
    public void workDaysBetweenSkipsWeekendsAndEasterHolidays() {
        // Friday 22 March to Tuesday 2 April 2024: Mon-Wed 25-27 March and Tuesday 2 April; Maundy
        // Thursday, Good Friday, the Easter weekend and Easter Monday do not count.
        assertEquals(4, DateUtil.workDaysBetween(date(2024, Calendar.MARCH, 22, 9, 0), date(2024, Calendar.APRIL, 2, 9, 0)));
        // With the later date first the result is 0, not 4, so unlike daysBetween the order of the
        // arguments matters.
        assertEquals(0, DateUtil.workDaysBetween(date(2024, Calendar.APRIL, 2, 9, 0), date(2024, Calendar.MARCH, 22, 9, 0)));
    }

    @Test
    public void startEndIntervalShowsTheEndTimeOnlyOnTheSameDay() {
        // On the same day the end is shown as a time only. Across midnight both ends carry their
        // date in dd.MM.yy form.
        assertEquals("03.06.24 10:00 - 11:30",
                DateUtil.getStartEndInterval(date(2024, Calendar.JUNE, 3, 10, 0), date(2024, Calendar.JUNE, 3, 11, 30)));
        assertEquals("03.06.24 22:00 - 04.06.24 06:00",
                DateUtil.getStartEndInterval(date(2024, Calendar.JUNE, 3, 22, 0), date(2024, Calendar.JUNE, 4, 6, 0)));
    }

    @Test
    public void lastMomentOfDayKeepsLaterAppointmentsOfThatDayOut() {
        Date end = DateUtil.createAlignedDateToLastMomentOfDay(date(2024, Calendar.JUNE, 3, 10, 0));
        // The expected value is midnight of 4 June minus one millisecond, that is 23:59:59.999 on
        // 3 June.
        assertEquals(date(2024, Calendar.JUNE, 4, 0, 0).getTime() - 1, end.getTime());
    }
}
