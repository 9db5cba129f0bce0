/*
 * Computes the public holidays of a year, optionally with every Saturday and Sunday, as type and
 * date pairs, and builds working-day arithmetic on top. getHolidays is the core: it derives the
 * movable feasts from calculateEaster and adds the fixed dates. getHolidaysBetween,
 * getHolidayType, getDateWorkDaysFrom and getNextWorkingDay all call it per year.
 * getCachedHolidays turns its non-weekend result into HOLIDAY calendar events kept in a per-year
 * map. Fixed dates come from cleared Calendar instances, at midnight in the default time zone.
 */
package com.privivio.cura.client.core.calendar;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;

public class HolidayProvider {

    /**
     * Resource keys are resolved through ResourceManager to build the headers of cached holiday
     * events.
     */
    public enum HolidayType {
        WEEKEND("holiday_type_weekend"),
        NEWYEAR("holiday_type_newyear"),
        PALM_SUNDAY("holiday_type_palm_sunday"),
        MAUNDY_THURSDAY("holiday_type_maundy_thursday"),
        GOOD_FRIDAY("holiday_type_good_friday"),
        EASTER_DAY("holiday_type_easter_day"),
        SECOND_EASTER_DAY("holiday_type_easter_monday"),
        PRAYER_DAY("holiday_type_prayer_day"),
        ASCENSION_DAY("holiday_type_ascension_day"),
        PENTECOST_DAY("holiday_type_pentecost_day"),
        WHIT_MONDAY("holiday_type_whit_monday"),
        CHRISTMAS_DAY("holiday_type_christmas_day"),
        BOXING_DAY("holiday_type_boxing_day");

        private String resourceKey;

        HolidayType(String resourceKey) {
            this.resourceKey = resourceKey;
        }

        public String getResourceKey() {
            return resourceKey;
        }
    }

    /**
     * Per-year cache filled by getCachedHolidays; nothing here removes entries, and the lists are
     * handed out as stored.
     */
    private final Map<Integer, List<CalendarEvent>> yearToCalendarEvents = new HashMap<>();

    public Collection<Pair<HolidayType, Date>> getHolidays(int year, boolean includeSaturdaySunday) {

        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so the dates built here carry no leftover time of day from
        // getInstance.
        calendar.clear();
        calendar.set(year, 0, 1);

        var teachingDayNewYearHoliday = calendar.getTime();

        // calculateEaster overwrites this calendar, which is why it is cleared and set again
        // before Christmas.
        final var easterDay = calculateEaster(calendar, year);
        final var maundayThursdayHoliday = DateUtil.addDaysAndWeeks(easterDay, -3, 0);
        final var goodFridayHoliday = DateUtil.addDaysAndWeeks(easterDay, -2, 0);
        final var palmSundayHoliday = DateUtil.addDaysAndWeeks(easterDay, -7, 0);
        final var secondEasterDayHoliday = DateUtil.addDaysAndWeeks(easterDay, 1, 0);
        // Arguments are passed as a day count then a week count, e.g. (4, 5) for Ascension and (0,
        // 7) for Pentecost.
        final var prayersDayHoliday = DateUtil.addDaysAndWeeks(easterDay, 5, 3);
        final var acsensionDay = DateUtil.addDaysAndWeeks(easterDay, 4, 5);
        final var pentecostDay = DateUtil.addDaysAndWeeks(easterDay, 0, 7);
        final var whitMonday = DateUtil.addDaysAndWeeks(pentecostDay, 1, 0);

        calendar.clear();
        calendar.set(year, Calendar.DECEMBER, 25);
        final var christmasDay = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        final var boxingDay = calendar.getTime();

        // Pair equality uses both type and date, so a date appears twice when two types fall on
        // it, such as a holiday on a weekend.
        Set<Pair<HolidayType, Date>> holidays = new HashSet<>(Arrays.asList(
                Pair.of(HolidayType.NEWYEAR, teachingDayNewYearHoliday),
                Pair.of(HolidayType.PALM_SUNDAY, palmSundayHoliday),  // Palmesøndag
                Pair.of(HolidayType.MAUNDY_THURSDAY, maundayThursdayHoliday),  // Skærtorsdag
                Pair.of(HolidayType.GOOD_FRIDAY, goodFridayHoliday),  // Langfredag
                Pair.of(HolidayType.EASTER_DAY, easterDay),  // Easter Day
                Pair.of(HolidayType.SECOND_EASTER_DAY, secondEasterDayHoliday),  // Easter Monday
                Pair.of(HolidayType.ASCENSION_DAY, acsensionDay),  // Kr Himmelfartsdag
                Pair.of(HolidayType.PENTECOST_DAY, pentecostDay),  // Pinsesøndag
                Pair.of(HolidayType.WHIT_MONDAY, whitMonday),  // 2. pinsedag
                Pair.of(HolidayType.CHRISTMAS_DAY, christmasDay),  // 1. juledag
                Pair.of(HolidayType.BOXING_DAY, boxingDay)  // 2. juledag
        ));

        // Prayer day is listed only for years before 2024, so later years yield eleven non-weekend
        // holidays instead of twelve.
        if (year < 2024) {
            holidays.add(Pair.of(HolidayType.PRAYER_DAY, prayersDayHoliday)); // Store Bededag
        }

        // Add all Saturdays and Sundays in this year.
        if (includeSaturdaySunday) {
            calendar.clear();
            calendar.set(year, 0, 1);
            // Moves forward to the first Sunday of the year; e.g. a Wednesday 1 January advances
            // four days to Sunday 5 January.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY -> {
                    // The day is sunday, nothing to do.
                }
                case Calendar.MONDAY -> calendar.add(Calendar.DAY_OF_MONTH, 6);
                case Calendar.TUESDAY -> calendar.add(Calendar.DAY_OF_MONTH, 5);
                case Calendar.WEDNESDAY -> calendar.add(Calendar.DAY_OF_MONTH, 4);
                case Calendar.THURSDAY -> calendar.add(Calendar.DAY_OF_MONTH, 3);
                case Calendar.FRIDAY -> calendar.add(Calendar.DAY_OF_MONTH, 2);
                case Calendar.SATURDAY -> calendar.add(Calendar.DAY_OF_MONTH, 1);
                default -> throw new IllegalArgumentException("Unknown day : " + calendar.get(Calendar.DAY_OF_WEEK));
            }
            // Each pass adds the Sunday and the Saturday before it, then steps one week. The
            // Saturday of the first pass can fall in the previous year, and a Saturday that is the
            // last day of the year is added after the loop.
            while (calendar.get(Calendar.YEAR) == year) {
                holidays.add(Pair.of(HolidayType.WEEKEND, calendar.getTime()));

                calendar.add(Calendar.DAY_OF_MONTH, -1);
                holidays.add(Pair.of(HolidayType.WEEKEND, calendar.getTime()));

                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
            }
            // After the loop the calendar sits on the first Sunday of the next year, and one day
            // back is the last Saturday. That Saturday is kept only if it is still in this year,
            // e.g. 31 December 2022.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            if (calendar.get(Calendar.YEAR) == year) {
                holidays.add(Pair.of(HolidayType.WEEKEND, calendar.getTime()));
            }
        }

        return holidays;
    }

    public Collection<Pair<HolidayType, Date>> getHolidaysBetween(Date day1, Date day2, boolean includeSaturdaySunday) {
        day1 = DateUtil.createAlignedDate(day1);
        day2 = DateUtil.createAlignedDateToLastMomentOfDay(day2);

        var calendarDay1 = Calendar.getInstance();
        calendarDay1.setTime(day1);
        var calendarDay2 = Calendar.getInstance();
        calendarDay2.setTime(day2);

        var holidays = new ArrayList<Pair<HolidayType, Date>>();
        // Every year touched by the range is generated, so a span across New Year includes both
        // years' holidays.
        for (int year = calendarDay1.get(Calendar.YEAR); year <= calendarDay2.get(Calendar.YEAR); year++) {
            holidays.addAll(getHolidays(year, includeSaturdaySunday));
        }

        // Map holidays using the date as key ensuring that we don't get duplicate dates.
        var holidaysFeteringSaturdaySunday = new HashMap<Date, Pair<HolidayType, Date>>();
        holidays.forEach(holiday -> {
            var holidayType = holiday.getKey();
            var holidayDate = holiday.getValue();
            // Both bounds are strict, so a holiday whose Date equals the aligned day1 or day2 is
            // left out.
            if (holidayDate.after(calendarDay1.getTime()) && holidayDate.before(calendarDay2.getTime())) {
                // A second type for the same day is dropped; which type survives follows the
                // iteration order of the holiday set, which is not fixed.
                holidaysFeteringSaturdaySunday.put(holidayDate, Pair.of(holidayType, holidayDate));
            }
        });

        return holidaysFeteringSaturdaySunday.values();
    }

    public HolidayType getHolidayType(Date dateToInspect, boolean includeSaturdaySunday) {
        var selectedDateCalendar = Calendar.getInstance();
        var iteratorCalendar = Calendar.getInstance();
        selectedDateCalendar.setTime(dateToInspect);

        // Only holidays of the date's own year are searched, and only the day of year is compared,
        // so the time of day is ignored.
        var holidays = getHolidays(selectedDateCalendar.get(Calendar.YEAR), includeSaturdaySunday);
        for (Pair<HolidayType, Date> holiday : holidays) {
            iteratorCalendar.setTime(holiday.getRight());

            if (selectedDateCalendar.get(Calendar.DAY_OF_YEAR) == iteratorCalendar.get(Calendar.DAY_OF_YEAR)) {
                // When a date has two types, such as a holiday on a Sunday, the one returned
                // depends on set iteration order; null means no match.
                return holiday.getLeft();
            }
        }
        return null;
    }

    public Date getDateWorkDaysFrom(Date startDate, int days) {
        Date calculatedStartDate = new Date((DateUtil.createAlignedDateToLastMomentOfDay(startDate).getTime()));
        var date = DateUtil.addDays(calculatedStartDate, days);

        // Check number of holidays between input date and the iterator
        var holidays = getHolidaysBetween(startDate, date, true).size();
        // Each round pushes date forward by the number of holidays found in the previous stretch
        // and rechecks only that new stretch, ending when it holds none. For example, two weekend
        // days found move date two days on, and a clear two-day stretch then ends the loop.
        while (holidays > 0) {
            var nextDate = DateUtil.addDays(new Date(date.getTime()), holidays);
            holidays = getHolidaysBetween(date, nextDate, true).size();
            date = nextDate;
        }
        return date;
    }

    /**
     * Calculates the Easter date of the given year.
     *
     * @param calendar calendar to use for the easter calculation
     * @param year     year in number format (e.g. 2002)
     * @return easter as a Date
     */

    private Date calculateEaster(Calendar calendar, int year) {
        // Since getHolidays calls this, any year before 1701 makes every holiday lookup in this
        // class throw IllegalArgumentException.
        if (year < 1701) {
            throw new IllegalArgumentException("Don't know how to calculate easter before 1701");
        }

        int day;
        int month;

        int a = year % 19;
        int b = year / 100;
        int c = year % 100;
        int d = b / 4;
        int e = b % 4;
        int f = (b + 8) / 25;
        int g = (b - f + 1) / 3;
        int h = (19 * a + b - d - g + 15) % 30;
        int i = c / 4;
        int k = c % 4;
        int l = (32 + 2 * e + 2 * i - h - k) % 7;
        int m = (a + 11 * h + 22 * l) / 451;
        // month and day are the quotient, and the remainder plus one, of (h + l - 7m + 114)
        // divided by 31. For 2024, h = 4, l = 5 and m = 0 give 123, so month 3 and day 31, i.e. 31
        // March.
        month = (h + l - 7 * m + 114) / 31;
        day = ((h + l - 7 * m + 114) % 31) + 1;

        calendar.clear();
        // month is 1-based here while Calendar months start at 0, hence the minus one.
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    public List<CalendarEvent> getCachedHolidays(final ResourceManager resourceManager, final int year) {
        // A cached year returns the same list object each time, so changes made by a caller
        // persist in the cache.
        if (yearToCalendarEvents.containsKey(year)) {
            return yearToCalendarEvents.get(year);
        }
        // Capacity 12 matches the most non-weekend holidays a year can have, twelve with prayer
        // day.
        final var events = new ArrayList<CalendarEvent>(12);
        final var holidays = getHolidays(year, false);

        final var cal = Calendar.getInstance();
        for (var holiday : holidays) {
            cal.setTime(holiday.getValue());
            // A one-hour span keeps start before end, so CalendarEvent's five-minute fallback is
            // not triggered; location stays null.
            cal.add(Calendar.MINUTE, 60);
            events.add(new CalendarEvent(holiday.getValue(), cal.getTime(), resourceManager.getResource(holiday.getKey().getResourceKey()), null, CalendarEventType.HOLIDAY));
        }
        yearToCalendarEvents.put(year, events);
        return events;

    }

    public Date getNextWorkingDay(Date startDate, int timeUnitsToCount) {
        // Init calendar with start date.
        final var calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        int year = calendar.get(Calendar.YEAR);
        // With zero or negative timeUnitsToCount the loop does not run, and startDate is returned
        // as given even if it is a holiday or weekend.
        Set<Date> excludedDates = getHolidaysAndWeekendsForYear(year);

        // Advance one working day per time unit.
        for (int i = 0; i < timeUnitsToCount; i++) {
            // Add a day to start date.
            do {
                // Advances one day at a time while keeping startDate's time of day. The membership
                // test below uses the aligned date, which must equal one of the stored midnights
                // for the day to be skipped.
                startDate = DateUtil.addDays(startDate, 1);

                // Check year and get new excluded dates if needed.
                calendar.setTime(startDate);
                int todaysYear = calendar.get(Calendar.YEAR);
                // Crossing into a new year reloads the set, so a run from late December picks up
                // the next year's New Year and weekends.
                if (todaysYear != year) {
                    excludedDates = getHolidaysAndWeekendsForYear(todaysYear);
                    year = todaysYear;
                }
            }
            // Continue finding a working day.
            while (excludedDates.contains(DateUtil.createAlignedDate(startDate)));
        }
        // Return the found working day
        return startDate;
    }

    private Set<Date> getHolidaysAndWeekendsForYear(int year) {
        Set<Date> excludedDates = new HashSet<>();
        // Only dates are kept; types are dropped, and a day with two types becomes one entry.
        getHolidays(year, true).forEach(dateTypePair -> excludedDates.add(dateTypePair.getValue()));
        return excludedDates;
    }

}
