package com.privivio.cura.kotlin.libraries.calendar

import com.privivio.cura.kotlin.libraries.extensions.add
import com.privivio.cura.kotlin.libraries.extensions.addDays
import com.privivio.cura.kotlin.libraries.extensions.addDaysAndWeeks
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDateToLastMomentOfDay
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.Month

/**
 * Stateless calculator; every date it builds or returns has no seconds, and the aligned set
 * lookups compare whole-day values.
 */
class HolidayProvider {
    companion object {
        /**
         * Get a list of holidays for a year. Will always include the following holidays: First day of year,
         * Palm Sunday, Maundy Thursday, Good Friday, Easter Day, Easter Monday, ascension day,
         * pentecost day, whit monday, christmas day, boxing day.
         *
         * If [includeSaturdaySunday] is true, Saturdays and Sundays will also be included in the returned list.
         *
         * Prayer Day is only included for years before 2024.
         */
        fun getHolidays(
            year: Int,
            includeSaturdaySunday: Boolean
        ): List<Pair<HolidayType, LocalDateTime>> {
            // New year is January 1st
            val newYear = LocalDateTime(year, Month.JANUARY, 1, 0, 0)

            // Easter is always a sunday
            val easter = calculateEaster(newYear.year)

            // Maundy Thursday is three days before easter
            val maundyThursday = addDaysAndWeeks(easter, -3, 0)

            // Good Friday is two days before easter
            val goodFriday = addDaysAndWeeks(easter, -2, 0)

            // Palm Sunday is 7 days before easter
            val palmSunday = addDaysAndWeeks(easter, -7, 0)

            // Easter Day is always a sunday
            val easterDay = easter

            // Second Easter Day is Easter day + 1 day (Easter Monday/Second Easter Day)
            val secondEasterDay = addDaysAndWeeks(easter, 1, 0)

            // Prayer day is three weeks and five days after easter
            val prayerDay = addDaysAndWeeks(easter, 5, 3)

            // Ascension day is five weeks and four days after easter
            val ascensionDay = addDaysAndWeeks(easter, 4, 5)

            // Whitsunday is seven weeks after easter
            val whitsunDay = addDaysAndWeeks(easter, 0, 7)

            // Whit Monday is Whitsunday + 1 day
            val whitMonday = addDaysAndWeeks(whitsunDay, 1, 0)

            // Christmas day
            val christmasDay = LocalDateTime(year, Month.DECEMBER, 25, 0, 0)

            // Boxing day (day after Christmas day)
            val boxingDay = addDays(christmasDay, 1)

            // Create and return holiday list
            val holidays = mutableListOf(
                Pair(HolidayType.NEWYEAR, newYear),
                Pair(HolidayType.PALM_SUNDAY, palmSunday),
                Pair(HolidayType.MAUNDY_THURSDAY, maundyThursday),
                Pair(HolidayType.GOOD_FRIDAY, goodFriday),
                Pair(HolidayType.EASTER_DAY, easterDay),
                Pair(HolidayType.SECOND_EASTER_DAY, secondEasterDay),
                Pair(HolidayType.ASCENSION_DAY, ascensionDay),
                Pair(HolidayType.PENTECOST_DAY, whitsunDay),
                Pair(HolidayType.WHIT_MONDAY, whitMonday),
                Pair(HolidayType.CHRISTMAS_DAY, christmasDay),
                Pair(HolidayType.BOXING_DAY, boxingDay),
            )

            // Prayer Day is computed for every year but only added to the list for years up to
            // 2023.
            if (year < 2024) {
                holidays.add(Pair(HolidayType.PRAYER_DAY, prayerDay))
            }

            // The weekend entries are appended after the fixed holidays, so in getHolidaysBetween
            // a fixed holiday on a Saturday or Sunday ends up reported as WEEKEND.
            if (includeSaturdaySunday) {
                // Find the first sunday of the year
                val firstDayOfYear = LocalDateTime(year, Month.JANUARY, 1, 0, 0)
                // Steps forward to the first Sunday on or after January 1st; the Saturday just
                // before it is added inside the loop.
                var nextDate = when (firstDayOfYear.dayOfWeek) {
                    DayOfWeek.SUNDAY -> firstDayOfYear
                    DayOfWeek.MONDAY -> addDays(firstDayOfYear, 6)
                    DayOfWeek.TUESDAY -> addDays(firstDayOfYear, 5)
                    DayOfWeek.WEDNESDAY -> addDays(firstDayOfYear, 4)
                    DayOfWeek.THURSDAY -> addDays(firstDayOfYear, 3)
                    DayOfWeek.FRIDAY -> addDays(firstDayOfYear, 2)
                    DayOfWeek.SATURDAY -> addDays(firstDayOfYear, 1)
                }

                // All sundays and saturdays (Saturday, Sunday, Saturday, Sunday...) and add them as holidays
                while (nextDate.year == year) {
                    val nextSunday = nextDate
                    holidays.add(Pair(HolidayType.WEEKEND, nextSunday))
                    val previousSaturday = add(nextSunday, -1, DateTimeUnit.DAY)
                    holidays.add(Pair(HolidayType.WEEKEND, previousSaturday))
                    // Returns to the Sunday and steps one week, giving the next Sunday; the loop
                    // stops once that Sunday leaves the year.
                    nextDate = add(add(previousSaturday, 1, DateTimeUnit.DAY), 1, DateTimeUnit.WEEK)
                }
                // A Saturday on the last day of the year has its Sunday in the next year.
                val lastSaturday = add(nextDate, -1, DateTimeUnit.DAY)
                if (lastSaturday.year == year) {
                    holidays.add(Pair(HolidayType.WEEKEND, lastSaturday))
                }
            }

            return holidays
        }

        /**
         * Throws for years before 1701. Example for 2024: metonicYear=10, fullMoonOffset=4,
         * sundayOffset=5, monthDayCode=123, so month 123/31=3 and day 123%31+1=31, giving March 31st.
         */
        private fun calculateEaster(year: Int): LocalDateTime {
            if (year < 1701) {
                throw IllegalArgumentException("Don't know how to calculate easter before 1701")
            }

            val metonicYear = year % 19
            val Y100 = year / 100
            val YM100 = year % 100
            val DIV100by4 = Y100 / 4
            val REM100by4 = Y100 % 4

            val fullMoonOffset = (19 * metonicYear + Y100 - DIV100by4 - ((Y100 - ((Y100 + 8) / 25) + 1) / 3) + 15) % 30

            val sundayOffset = (32 + 2 * REM100by4 + 2 * (YM100 / 4) - fullMoonOffset - (YM100 % 4)) % 7

            val monthDayCode = fullMoonOffset + sundayOffset - 7 * ((metonicYear + 11 * fullMoonOffset + 22 * sundayOffset) / 451) + 114

            // monthDayCode / 31 is always 3 or 4 here, so the result lands in March or April.
            val month = monthDayCode / 31
            val day = (monthDayCode % 31) + 1
            return LocalDateTime(year, month, day, 0, 0, 0)
        }

        /**
         * Get all future date that's n working days away from the given date ([startDate]) i.e 'in five workdays'.
         * The calculation excludes saturday and sundays, as well as public holidays.
         *
         * [workDays] is the number of work days to add, so 5 is "in five workdays" and 'n' in "in n workdays"
         */
        fun getDateWorkDaysFrom(startDate: LocalDateTime, workDays: Int): LocalDateTime {
            // Aligning first means the result is always at the last moment of its day, whatever
            // time startDate had.
            var initialEndDate = asAlignedDateToLastMomentOfDay(startDate)
            initialEndDate = addDays(initialEndDate, workDays)
            var calculatedEndDate = initialEndDate

            var existingHolidays = getHolidaysBetween(startDate, initialEndDate, true)

            // Each round pushes the end date forward by the number of holidays in the newly
            // covered span and then checks only that span. Example: Friday plus 1 day ends on
            // Saturday, Saturday moves it to Sunday, Sunday moves it to Monday, and Monday has
            // none, so the result is Monday.
            while (existingHolidays.isNotEmpty()) {
                val originalEndDate = calculatedEndDate
                calculatedEndDate = addDays(calculatedEndDate, existingHolidays.count())

                existingHolidays = getHolidaysBetween(originalEndDate, calculatedEndDate, true)
            }

            return calculatedEndDate
        }

        /**
         * Get a date that's [workDays] before [referenceDate]. Note that this does not keep the time of [referenceDate];
         * the returned date is aligned to the last moment of its day.
         *
         * For instance, if [referenceDate] is January 27th 2019 11:00 and [workDays] is 1, then this method will
         * return January 25th 2019 at the last moment of the day.
         */
        fun getDateWorkDaysBefore(referenceDate: LocalDateTime, workDays: Int): LocalDateTime {
            var startDate = asAlignedDateToLastMomentOfDay(referenceDate)
            var workDaysScheduled = workDays
            var year = startDate.year
            // Holiday sets are per year, so they are reloaded below whenever the walk crosses into
            // another year.
            var currentHolidays = getHolidaysAndWeekendsForYear(year)
            while (workDaysScheduled > 0) {
                startDate = addDays(startDate, -1)

                // If we've moved to another year, recap holidays
                if (startDate.year != year) {
                    year = startDate.year
                    currentHolidays = getHolidaysAndWeekendsForYear(year)
                }

                // The sets hold midnight values, so the date must be aligned before the lookup.
                if (!currentHolidays.contains(asAlignedDate(startDate))) {
                    workDaysScheduled--
                }
            }

            return startDate
        }

        /**
         * Get all holidays between [startDate] and [endDate], including [endDate]
         */
        fun getHolidaysBetween(
            startDate: LocalDateTime,
            endDate: LocalDateTime,
            includeSaturdaySunday: Boolean
        ): List<Pair<HolidayType, LocalDateTime>> {
            // We can remove time from the dates
            val actualStartDate = asAlignedDate(startDate)
            // Both bounds are exclusive in the filter below: a midnight holiday on the start day
            // is not greater than the aligned start and is dropped, while one on the end day is
            // before its last moment and is kept.
            val actualEndDate = asAlignedDateToLastMomentOfDay(endDate)

            // A range crossing a year boundary collects the holidays of every year it touches.
            val existingHolidays = (actualStartDate.year..actualEndDate.year).map {
                getHolidays(it, includeSaturdaySunday)
            }.flatten()

            // One entry per date
            return existingHolidays
                .filter { it.second > actualStartDate && it.second < actualEndDate }
                .associateBy { it.second }
                .values
                .toList()
        }


        /**
         * Get the next working day for the given date.
         *
         * Days are expected to be 'forward' - ie, if you expect the next two days in advance, use 2 as [offset].
         */
        fun getNextWorkingDay(startDate: LocalDateTime, offset: Int): LocalDateTime {
            // With offset 0 the loop does not run and startDate is returned with its time
            // unchanged; otherwise the time of day is also kept.
            var targetDate = startDate
            var yearlyHoliday = getHolidaysAndWeekendsForYear(targetDate.year)
            var year = targetDate.year

            for (i in 0 until offset) {
                // Always advances at least one day, then keeps skipping while the day is a holiday
                // or weekend.
                do {
                    targetDate = addDays(targetDate, 1)
                    if (targetDate.year != year) {
                        year = targetDate.year
                        yearlyHoliday = getHolidaysAndWeekendsForYear(year)
                    }
                } while (yearlyHoliday.contains(asAlignedDate(targetDate)))
            }

            return targetDate

        }

        /**
         * Contains only midnight dates, so callers must look up aligned dates.
         */
        fun getHolidaysAndWeekendsForYear(year: Int): Set<LocalDateTime> {
            return getHolidays(year, true).map { it.second }.toSet()
        }

        fun getHolidayType(date: LocalDateTime, includeSaturdaySunday: Boolean): HolidayType? {
            // Matches by exact equality, so date must be at midnight to find anything; a weekend
            // holiday returns whichever type is listed first.
            return getHolidays(date.year, includeSaturdaySunday).find { it.second == date }?.first
        }
    }
}
