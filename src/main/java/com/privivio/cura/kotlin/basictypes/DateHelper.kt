/*
 * Parses ISO date and time strings, reads the current clock in the system default zone, and
 * formats local date-times as ISO strings with a numeric offset. The parsers return null for a
 * null string and let library parse errors propagate. The now-getters cut the clock reading to
 * whole seconds or minutes, and the property forms and isBeforeLocalNow build on them; formatting
 * pads numbers with zeroPrefixed.
 */
package com.privivio.cura.kotlin.basictypes

import com.privivio.cura.kotlin.libraries.extensions.toLocalDate
import kotlin.math.absoluteValue
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.atTime
import kotlinx.datetime.todayIn
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class DateHelper {
    companion object {
        fun convertInstantString(dateString: String?): Instant? = dateString?.let { Instant.parse(dateString) }

        /**
         * The string must carry an offset or Z, because it is parsed as an Instant before being
         * moved into the system zone.
         */
        fun convertDateTimeString(dateString: String?): LocalDateTime? = dateString?.let { Instant.parse(dateString).toLocalDateTime(TimeZone.currentSystemDefault()) }

        fun convertDateString(dateString: String?): LocalDate? = dateString?.let { LocalDate.parse(dateString) }

        fun convertInstantToLocalDateTime(instant: Instant) = instant.toLocalDateTime(TimeZone.currentSystemDefault())

        fun convertTimeString(timeString: String?): LocalTime? {
            // Hour-only input is padded to a full time, so "9" becomes "09:00" and "14" becomes
            // "14:00"; strings with a colon are parsed as given.
            return if (timeString != null && !timeString.contains(":")) {
                LocalTime.parse(if (timeString.length == 1) "0$timeString:00" else "$timeString:00")
            } else {
                timeString?.let { LocalTime.parse(it) }
            }
        }

        fun getLocalNow(): LocalDateTime {
            val localDateTimeNow = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            // Rebuilding the value from hour, minute and second drops the nanoseconds of the clock
            // reading.
            return localDateTimeNow.date.atTime(localDateTimeNow.hour, localDateTimeNow.minute, localDateTimeNow.second)
        }

        fun getNowInstant(): Instant = Clock.System.now()

        // Property forms of the getters above, as the Kotlin callers read them.
        val localNow: LocalDateTime
            @JvmName("localNow") get() = getLocalNow()

        val localNowEndOfDay: LocalDateTime
            @JvmName("localNowEndOfDay") get() = getLocalNowEndOfDay()

        val localNowMinuteAligned: LocalDateTime
            @JvmName("localNowMinuteAligned") get() = getLocalNowMinuteAligned()

        fun getNowAsLocalDate(): LocalDate = Clock.System.now().toLocalDate()

        fun isBeforeLocalNow(date: LocalDateTime): Boolean = date.isBefore(getLocalNow())

        fun getLocalNowEndOfDay(): LocalDateTime {
            val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
            return today.atTime(23, 59, 59, 0)
        }

        fun getLocalNowMinuteAligned(): LocalDateTime {
            val localDateTimeNow = getLocalNow()
            return localDateTimeNow.date.atTime(localDateTimeNow.hour, localDateTimeNow.minute, 0, 0)
        }

        fun getFormattedInstant(instant: Instant): String {
            return DateHelper.getFormattedDateTime(instant.toLocalDateTime(TimeZone.currentSystemDefault()), true)
        }

        fun getFormattedDateTime(dateTime: LocalDateTime, includeMillisecond:Boolean = false, timeZone: TimeZone = TimeZone.currentSystemDefault()): String {
            // LocalTime prints "12:30" when the seconds and fraction are zero, so the fraction is
            // cut here and a missing seconds part is appended below, giving "12:30:00".
            var time = dateTime.time.toString().substringBefore(".", dateTime.time.toString())
            if (dateTime.second <= 0) {
                val numberOfColons = time.count { char -> char == ':' }
                if (numberOfColons == 1) {
                    time += ":00"
                }
            }
            if (includeMillisecond) {
                // Without a fraction the default "0" pads to "000".
                time += "." + dateTime.time.toString().substringAfter(".", "0").toInt().zeroPrefixed(3)
            }
            // The offset is the gap between reading the same wall time as UTC and in the zone:
            // 12:00 in a +02:00 zone is 10:00Z, so the gap is +120 minutes, printed "+02:00".
            val offsetInMinutes = (dateTime.toInstant(TimeZone.UTC) - dateTime.toInstant(timeZone)).inWholeMinutes
            val hourOffsetFull = offsetInMinutes / 60.0
            val hourOffsetSign = if (hourOffsetFull < 0) "-" else "+"
            // The hours come from the integer part of the signed division with its sign removed:
            // -330 minutes gives -5.5, so "05", and 330 % 60 gives minutes "30".
            val hourOffsetHours = hourOffsetFull.toString().substringBefore(".").replace("-", "").toInt().zeroPrefixed(2)
            val hourOffsetMinutes = (offsetInMinutes.absoluteValue % 60).toInt().zeroPrefixed(2)
            return "${dateTime.date}T${time}${hourOffsetSign}${hourOffsetHours}:${hourOffsetMinutes}"
        }

        /**
         * atStartOfDayIn takes the first instant of the date in the system zone, which is later
         * than midnight when a zone shift skips midnight.
         */
        fun localDateToLocalDateTime(date: LocalDate) = date.atStartOfDayIn(TimeZone.currentSystemDefault()).toLocalDateTime(TimeZone.currentSystemDefault())

        /**
         * Returns the full years from [date1] to [date2],
         * e.g. 1975-06-17 TO 2024-06-16 there is 48 full years.
         */
        fun yearsBetween(date1: LocalDateTime, date2: LocalDateTime): Int {
            var years = date2.year - date1.year
            // One year is removed when date2 falls before date1's anniversary: 2024 - 1975 = 49,
            // and June 17 after June 16 gives 48.
            if (date1.month > date2.month || (date1.month == date2.month && date1.dayOfMonth > date2.dayOfMonth)) {
                years--
            }
            return years
        }
    }
}
