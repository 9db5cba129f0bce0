package com.privivio.cura.client.core.util;

import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;

import com.privivio.cura.client.core.calendar.HolidayProvider;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * Date helpers of the client. "Aligned" means moved to the start of its day (00:00:00.000) in the
 * default time zone. Every method taking a date gives null for a null date unless it says
 * otherwise.
 */
public final class DateUtil {

    /**
     * These display patterns use the default locale and time zone. FastDateFormat instances are
     * immutable and can be shared between threads as constants.
     */
    public static final FastDateFormat DATE_ONLY = FastDateFormat.getInstance("dd.MM.yy");
    public static final FastDateFormat DATE_AND_TIME = FastDateFormat.getInstance("dd.MM.yy HH:mm");
    public static final FastDateFormat TIME_ONLY = FastDateFormat.getInstance("HH:mm");
    public static final FastDateFormat HOUR_TIME_ONLY = FastDateFormat.getInstance("HH");
    public static final FastDateFormat DATE_FULL_YEAR = FastDateFormat.getInstance("dd.MM.yyyy");
    public static final FastDateFormat DATE_FULL_YEAR_AND_TIME = FastDateFormat.getInstance("dd.MM.yyyy HH:mm");
    public static final FastDateFormat DATE_AND_WEEK_DAY = FastDateFormat.getInstance("EEEE dd.MM.yy");
    public static final FastDateFormat DAY_OF_MONTH_AND_MONTH = FastDateFormat.getInstance("dd.MM");

    /** Formats that do not follow the user's locale, for logs and test texts. */
    public static final FastDateFormat invariantDateFormat = FastDateFormat.getInstance("yyyy-MM-dd", Locale.ROOT);
    public static final FastDateFormat invariantDateTimeFormat = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    /**
     * One provider serves the whole class. holidaysBetween and workDaysBetween both go through it.
     */
    private static final HolidayProvider HOLIDAY_PROVIDER = new HolidayProvider();

    private DateUtil() {
    }

    // ---- creating aligned dates

    public static Date createAlignedDate(Date date) {
        return date == null ? null : atTime(date, 0, 0, 0, 0);
    }

    /** The day of the date at the given whole hour. */
    public static Date createAlignedDate(Date date, int hourOfDay) {
        // Calendar is lenient by default, so out-of-range hours roll over: hour 25 gives 01:00 of
        // the next day.
        return date == null ? null : atTime(date, hourOfDay, 0, 0, 0);
    }

    public static Date createAlignedDateToLastMomentOfDay(Date date) {
        // 23:59:59.999 is the last millisecond of the day, so an inclusive check such as isBetween
        // with this end covers the whole day.
        return date == null ? null : atTime(date, 23, 59, 59, 999);
    }

    public static Date createAlignedDateToLastMinuteOfDay(Date date) {
        return date == null ? null : atTime(date, 23, 59, 0, 0);
    }

    /** The day of date at the time of day (hours to milliseconds) of time. */
    public static Date createAlignedDateToTimeOfDate(Date date, Date time) {
        // A null time returns date unchanged, unlike the null-gives-null rule of the other
        // methods.
        if (date == null || time == null) {
            return date;
        }
        Calendar timeCalendar = calendar(time);
        // Only the time fields are copied. Year, month and day stay those of date.
        return atTime(date, timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE),
                timeCalendar.get(Calendar.SECOND), timeCalendar.get(Calendar.MILLISECOND));
    }

    public static Date createDateAlignedToToday() {
        return createAlignedDate(new Date());
    }

    public static Date createDateAlignedToEndOfToday() {
        return createAlignedDateToLastMomentOfDay(new Date());
    }

    public static TimeInterval createAlignedIntervalForToday() {
        // Both ends use the same now, so they fall on the same day even right at midnight.
        Date now = new Date();
        return new TimeInterval(createAlignedDate(now), createAlignedDateToLastMomentOfDay(now));
    }

    public static Date getStartOfDay(Date date) {
        return createAlignedDate(date);
    }

    public static Date getEndOfDay(Date date) {
        return createAlignedDateToLastMomentOfDay(date);
    }

    public static Date createHourAlignedDate(Date date) {
        // Example: 10:47:13.250 becomes 10:00:00.000.
        return truncate(date, Calendar.MINUTE);
    }

    public static Date createMinuteAlignedDate(Date date) {
        // Example: 10:47:13.250 becomes 10:47:00.000.
        return truncate(date, Calendar.SECOND);
    }

    public static Date createMinuteAlignedDate(Date date, int hourOfDay, int minute) {
        return date == null ? null : atTime(date, hourOfDay, minute, 0, 0);
    }

    public static Date createSecondsAlignedDate(Date date) {
        // Example: 10:47:13.250 becomes 10:47:13.000.
        return truncate(date, Calendar.MILLISECOND);
    }

    /** The time of day of date, on 1 January 1970, so that times of different days compare. */
    public static Date getTimeOnlyFrom(Date date) {
        if (date == null) {
            return null;
        }
        Calendar source = calendar(date);
        Calendar result = Calendar.getInstance();
        // clear() drops the current time, so only the fields set below count.
        result.clear();
        result.set(1970, Calendar.JANUARY, 1, source.get(Calendar.HOUR_OF_DAY), source.get(Calendar.MINUTE), source.get(Calendar.SECOND));
        result.set(Calendar.MILLISECOND, source.get(Calendar.MILLISECOND));
        return result.getTime();
    }

    public static boolean isAligned(Date date) {
        // True only when hours, minutes, seconds and milliseconds are all zero in the default
        // zone.
        return date != null && date.equals(createAlignedDate(date));
    }

    /** The earliest date the client uses, 1 January 1900 00:00. */
    public static Date minDate() {
        Calendar calendar = Calendar.getInstance();
        // Without clear(), set(year, month, day) would keep the current time of day and
        // milliseconds.
        calendar.clear();
        calendar.set(1900, Calendar.JANUARY, 1);
        return calendar.getTime();
    }

    /** The date that stands for "no end", 31 December 9999 23:59:59. */
    public static Date maxDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() also zeroes MILLISECOND, which this set(...) call does not touch.
        calendar.clear();
        calendar.set(9999, Calendar.DECEMBER, 31, 23, 59, 59);
        return calendar.getTime();
    }

    /** True for any time on the day of {@link #maxDate()}, as stored dates may lose precision. */
    public static boolean isMaxDate(Date date) {
        // Compared by day, so 9999-12-31 00:00 also counts as the max date.
        return isSameDay(date, maxDate());
    }

    // ---- arithmetic

    public static Date addDays(Date date, int days) {
        // This is calendar arithmetic, so across a daylight-saving change a day keeps the
        // wall-clock time rather than adding 24 hours.
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date subtractDays(Date date, int days) {
        return addDays(date, -days);
    }

    public static Date addDaysAndWeeks(Date date, int days, int weeks) {
        // Example: days 2 and weeks 3 add 23 days.
        return addDays(date, days + 7 * weeks);
    }

    public static Date addMonth(Date date, int months) {
        // Calendar.add clamps the day to the target month: 31 January plus 1 month gives the last
        // day of February.
        return add(date, Calendar.MONTH, months);
    }

    public static Date addYears(Date date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    public static Date addHours(Date date, long hours) {
        // This adds a fixed number of milliseconds. Across a daylight-saving change, 24 hours can
        // land on a different wall-clock hour than addDays(date, 1).
        return addMillis(date, hours * 3_600_000L);
    }

    public static Date subtractHours(Date date, long hours) {
        return addHours(date, -hours);
    }

    public static Date addHoursMinutes(Date date, int hours, int minutes) {
        // The long factors widen the int arguments before multiplying, so large values do not
        // overflow int. Example: 1 h 30 min is 5,400,000 ms.
        return addMillis(date, hours * 3_600_000L + minutes * 60_000L);
    }

    public static Date addMinutes(Date date, long minutes) {
        return addMillis(date, minutes * 60_000L);
    }

    public static Date addSeconds(Date date, int seconds) {
        // The long factor widens seconds before multiplying.
        return addMillis(date, seconds * 1_000L);
    }

    // ---- differences

    /** Whole calendar days between the days of the two dates, never negative. */
    public static int daysBetween(Date date1, Date date2) {
        // Counts local days and ignores the time of day: Monday 23:59 to Tuesday 00:01 gives 1.
        // Both dates must be non-null.
        return (int) Math.abs(ChronoUnit.DAYS.between(toLocalDate(date1), toLocalDate(date2)));
    }

    /** Whole minutes between the two dates, never negative. */
    public static long minutesBetween(Date date1, Date date2) {
        // The result is truncated: 119 seconds apart gives 1. Both dates must be non-null.
        return Math.abs(date2.getTime() - date1.getTime()) / 60_000L;
    }

    /** Full years from date1 to date2, e.g. an age from a birth date to today. */
    public static int yearsBetween(Date date1, Date date2) {
        // A birthday not yet reached in the last year does not count: 10 May to 9 May five years
        // later gives 4. The result is negative when date2 is earlier.
        return (int) ChronoUnit.YEARS.between(toLocalDate(date1), toLocalDate(date2));
    }

    /** Weekend days and holidays after the day of date1 up to and including the day of date2. */
    public static int holidaysBetween(Date date1, Date date2, boolean includeSaturdaySunday) {
        return HOLIDAY_PROVIDER.getHolidaysBetween(date1, date2, includeSaturdaySunday).size();
    }

    /** Working days after the day of date1 up to and including the day of date2; 0 when date2 is not later. */
    public static int workDaysBetween(Date date1, Date date2) {
        // If date2 is on the same day as date1 or earlier, the result is 0 before any subtraction.
        if (!isAfterDay(date2, date1)) {
            return 0;
        }
        // Example: Friday to the next Monday is 3 days; with only Saturday and Sunday as holidays,
        // that gives 1.
        return daysBetween(date1, date2) - holidaysBetween(date1, date2, true);
    }

    // ---- comparisons

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            // Two nulls count as the same day; a single null does not.
            return date1 == date2;
        }
        return toLocalDate(date1).equals(toLocalDate(date2));
    }

    public static boolean isSameDayIgnoreYear(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            // Unlike isSameDay, two nulls give false here.
            return false;
        }
        LocalDate day1 = toLocalDate(date1);
        LocalDate day2 = toLocalDate(date2);
        // 29 February matches only 29 February.
        return day1.getMonth() == day2.getMonth() && day1.getDayOfMonth() == day2.getDayOfMonth();
    }

    /** @param calendarMonth a {@link Calendar} month, e.g. {@link Calendar#DECEMBER} */
    public static boolean isSameMonthIgnoreYear(Date date, int calendarMonth) {
        // Calendar months start at 0 for January.
        return date != null && calendar(date).get(Calendar.MONTH) == calendarMonth;
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isTomorrow(Date date) {
        return isSameDay(date, addDays(new Date(), 1));
    }

    public static boolean isYesterday(Date date) {
        return isSameDay(date, addDays(new Date(), -1));
    }

    /** True when the day of date1 comes after the day of date2. */
    public static boolean isAfterDay(Date date1, Date date2) {
        // Compares local days in the default zone, so the time of day is ignored. Both dates must
        // be non-null.
        return toLocalDate(date1).isAfter(toLocalDate(date2));
    }

    public static boolean isAfterOrEqualDay(Date date1, Date date2) {
        return !toLocalDate(date1).isBefore(toLocalDate(date2));
    }

    public static boolean isBeforeDay(Date date1, Date date2) {
        return toLocalDate(date1).isBefore(toLocalDate(date2));
    }

    public static boolean isAfterOrEqual(Date date1, Date date2) {
        // Compares instants, and equal counts as true. Both dates must be non-null.
        return !date1.before(date2);
    }

    public static boolean isBeforeOrEqual(Date date1, Date date2) {
        return !date1.after(date2);
    }

    /** Inclusive at both ends; a null start or end leaves that side open. */
    public static boolean isBetween(Date date, Date start, Date end) {
        // date must be non-null whenever a bound is given.
        return (start == null || isAfterOrEqual(date, start)) && (end == null || isBeforeOrEqual(date, end));
    }

    public static boolean isEqualHandleNulls(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return date1 == date2;
        }
        return date1.getTime() == date2.getTime();
    }

    public static int compareToNullsFirst(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            // Null sorts before every date, and two nulls are equal.
            return date1 == date2 ? 0 : (date1 == null ? -1 : 1);
        }
        return date1.compareTo(date2);
    }

    public static int compareToNullsLast(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            // Null sorts after every date, and two nulls are equal.
            return date1 == date2 ? 0 : (date1 == null ? 1 : -1);
        }
        return date1.compareTo(date2);
    }

    /** The later of the two; a null one gives the other. */
    public static Date max(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return date1 == null ? date2 : date1;
        }
        // For equal dates, date2 is returned.
        return date1.after(date2) ? date1 : date2;
    }

    /** The earlier of the two; a null one gives the other. */
    public static Date min(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return date1 == null ? date2 : date1;
        }
        // For equal dates, date2 is returned.
        return date1.before(date2) ? date1 : date2;
    }

    public static DaysOfWeekEnum getDayOfWeek(Date date) {
        // The day is taken in the default zone. Any value other than Monday to Saturday maps to
        // Sunday.
        switch (calendar(date).get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return DaysOfWeekEnum.MONDAY;
            case Calendar.TUESDAY:
                return DaysOfWeekEnum.TUESDAY;
            case Calendar.WEDNESDAY:
                return DaysOfWeekEnum.WEDNESDAY;
            case Calendar.THURSDAY:
                return DaysOfWeekEnum.THURSDAY;
            case Calendar.FRIDAY:
                return DaysOfWeekEnum.FRIDAY;
            case Calendar.SATURDAY:
                return DaysOfWeekEnum.SATURDAY;
            default:
                return DaysOfWeekEnum.SUNDAY;
        }
    }

    // ---- display texts

    /** The date in the given format, or "" for no date. */
    public static String getDisplayDateString(Date date, FastDateFormat format) {
        return date == null ? "" : format.format(date);
    }

    /**
     * "start - end" in {@link #DATE_AND_TIME} when includeTime, else in {@link #DATE_ONLY}. An
     * open end gives "start - ", an open start " - end", and no dates at all "".
     */
    public static String getPeriodString(Date start, Date end, boolean includeTime) {
        // Only when both dates are null is the result "". A single null leaves its side blank
        // around " - ".
        if (start == null && end == null) {
            return "";
        }
        FastDateFormat format = includeTime ? DATE_AND_TIME : DATE_ONLY;
        return getDisplayDateString(start, format) + " - " + getDisplayDateString(end, format);
    }

    public static String getPeriodString(TimeInterval interval, boolean includeTime) {
        return interval == null ? "" : getPeriodString(interval.getStart(), interval.getEnd(), includeTime);
    }

    /** The period of an appointment, with times. */
    public static String getPeriodString(Date start, Date end) {
        return getStartEndInterval(start, end);
    }

    /** "date time - time" when both are on one day, else "date time - date time". */
    public static String getStartEndInterval(Date start, Date end) {
        if (start != null && end != null && isSameDay(start, end)) {
            // One day gives e.g. "dd.MM.yy 08:00 - 09:30", without repeating the date.
            return DATE_AND_TIME.format(start) + " - " + TIME_ONLY.format(end);
        }
        return getPeriodString(start, end, true);
    }

    /** Like {@link #getStartEndInterval}, but a period that lies within today shows its times only. */
    public static String getTodayPeriodString(Date start, Date end) {
        // Both ends must be today. A period that started yesterday falls back to
        // getStartEndInterval.
        if (start != null && end != null && isToday(start) && isToday(end)) {
            return TIME_ONLY.format(start) + " - " + TIME_ONLY.format(end);
        }
        return getStartEndInterval(start, end);
    }

    // ---- internals

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Uses the default zone and locale. Each call builds a new Calendar, so no Calendar state
        // is shared between calls.
        calendar.setTime(date);
        return calendar;
    }

    private static Date atTime(Date date, int hourOfDay, int minute, int second, int millisecond) {
        Calendar calendar = calendar(date);
        // Calendar is lenient by default, so out-of-range values roll into the next larger field.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar.getTime();
    }

    /** Clears the given field and every smaller one. */
    private static Date truncate(Date date, int fromField) {
        if (date == null) {
            return null;
        }
        Calendar calendar = calendar(date);
        // The fall-throughs are needed: MINUTE also clears seconds and milliseconds, SECOND also
        // clears milliseconds, and any other field clears only milliseconds.
        switch (fromField) {
            case Calendar.MINUTE:
                calendar.set(Calendar.MINUTE, 0);
                // fall through
            case Calendar.SECOND:
                calendar.set(Calendar.SECOND, 0);
                // fall through
            default:
                calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar.getTime();
    }

    private static Date add(Date date, int field, int amount) {
        if (date == null) {
            return null;
        }
        Calendar calendar = calendar(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    private static Date addMillis(Date date, long millis) {
        // This is a plain millisecond sum that ignores daylight-saving changes.
        return date == null ? null : new Date(date.getTime() + millis);
    }

    private static LocalDate toLocalDate(Date date) {
        // Uses the default zone, so the same Date can fall on different days on machines in
        // different zones. A null date throws NullPointerException.
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
