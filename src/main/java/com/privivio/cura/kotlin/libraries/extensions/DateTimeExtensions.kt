package com.privivio.cura.kotlin.libraries.extensions

import com.privivio.cura.kotlin.basictypes.zeroPrefixed
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Date and time helpers shared by the modules. Local values are read in the system time zone;
 * "aligned" means moved to the start (00:00) or the last moment (23:59:59.999) of its day.
 */

fun LocalDateTime.Companion.now(): LocalDateTime = Clock.System.now().toLocalDateTime()

/**
 * The date in the system time zone, so shortly after local midnight it can differ from the UTC
 * date.
 */
fun LocalDate.Companion.now(): LocalDate = Clock.System.now().toLocalDate()

fun Instant.toLocalDateTime(): LocalDateTime = this.toLocalDateTime(TimeZone.currentSystemDefault())

fun Instant.toLocalDate(): LocalDate = this.toLocalDateTime().date

fun LocalDate.toLocalDateTime(): LocalDateTime = this.atStartOfDay()

fun LocalDateTime.toInstant(): Instant = this.toInstant(TimeZone.currentSystemDefault())

fun LocalDate.atStartOfDay(): LocalDateTime = this.atTime(0, 0)

/**
 * 999_000_000 ns gives 23:59:59.999, so a value later within that last millisecond still sorts
 * after it.
 */
fun LocalDate.atEndOfDay(): LocalDateTime = this.atTime(23, 59, 59, 999_000_000)

fun LocalDateTime.asAlignedDate(): LocalDateTime = this.date.atStartOfDay()

@JvmName("asAlignedDateOf")
fun asAlignedDate(date: LocalDateTime): LocalDateTime = date.asAlignedDate()

fun LocalDateTime.asAlignedDateToLastMomentOfDay(): LocalDateTime = this.date.atEndOfDay()

@JvmName("asAlignedDateToLastMomentOfDayOf")
fun asAlignedDateToLastMomentOfDay(date: LocalDateTime): LocalDateTime = date.asAlignedDateToLastMomentOfDay()

/**
 * Drops seconds and nanoseconds, e.g. 10:15:42.5 becomes 10:15.
 */
fun LocalDateTime.asMinuteAligned(): LocalDateTime = this.date.atTime(this.hour, this.minute)

/**
 * Adds [value] units (negative to subtract) in the system time zone, so a day is a calendar day
 * and keeps the time of day.
 */
fun LocalDateTime.add(value: Int, unit: DateTimeUnit): LocalDateTime =
    this.toInstant().plus(value, unit, TimeZone.currentSystemDefault()).toLocalDateTime()

@JvmName("addTo")
fun add(date: LocalDateTime, value: Int, unit: DateTimeUnit): LocalDateTime = date.add(value, unit)

/**
 * Calendar days: across a daylight-saving change the clock time stays the same and the elapsed
 * hours differ from 24.
 */
fun LocalDateTime.addDays(days: Int): LocalDateTime = this.add(days, DateTimeUnit.DAY)

@JvmName("addDaysTo")
fun addDays(date: LocalDateTime, days: Int): LocalDateTime = date.addDays(days)

/**
 * Days are added first, then weeks; e.g. 3 days and 2 weeks move the date 17 days forward.
 */
fun addDaysAndWeeks(date: LocalDateTime, days: Int, weeks: Int): LocalDateTime =
    date.addDays(days).add(weeks, DateTimeUnit.WEEK)

fun LocalDateTime.isBefore(other: LocalDateTime): Boolean = this < other

fun LocalDateTime.isAfter(other: LocalDateTime): Boolean = this > other

fun LocalDateTime.isBeforeOrEqual(other: LocalDateTime): Boolean = this <= other

fun LocalDateTime.isAfterOrEqual(other: LocalDateTime): Boolean = this >= other

fun LocalDate.isBefore(other: LocalDate): Boolean = this < other

fun LocalDate.isAfter(other: LocalDate): Boolean = this > other

fun LocalDate.isBeforeOrEqual(other: LocalDate): Boolean = this <= other

fun LocalDate.isAfterOrEqual(other: LocalDate): Boolean = this >= other

/**
 * A missing start or end leaves the period open on that side; periods that only touch at one
 * moment overlap.
 */
fun periodsOverlap(start1: LocalDateTime?, end1: LocalDateTime?, start2: LocalDateTime?, end2: LocalDateTime?): Boolean =
    (start1 == null || end2 == null || start1 <= end2) && (start2 == null || end1 == null || start2 <= end1)

/** dd.MM.yy */
fun LocalDate.toDateDisplayString(): String =
    "${dayOfMonth.zeroPrefixed(2)}.${monthNumber.zeroPrefixed(2)}.${(year % 100).zeroPrefixed(2)}"

/** dd.MM.yyyy */
fun LocalDate.toFullDateDisplayString(): String =
    "${dayOfMonth.zeroPrefixed(2)}.${monthNumber.zeroPrefixed(2)}.${year.zeroPrefixed(4)}"

fun LocalDateTime.toDateDisplayString(): String = this.date.toDateDisplayString()

@JvmName("toDateDisplayStringOf")
fun toDateDisplayString(date: LocalDateTime): String = date.toDateDisplayString()

fun LocalDateTime.toFullDateDisplayString(): String = this.date.toFullDateDisplayString()

@JvmName("toFullDateDisplayStringOf")
fun toFullDateDisplayString(date: LocalDateTime): String = date.toFullDateDisplayString()

/** dd.MM.yy HH:mm */
fun LocalDateTime.toDateTimeDisplayString(): String = "${toDateDisplayString()} ${toTimeDisplayString()}"

/** dd.MM.yyyy HH:mm */
fun LocalDateTime.toFullDateTimeDisplayString(): String = "${toFullDateDisplayString()} ${toTimeDisplayString()}"

/**
 * Shows minutes only; seconds and fractions are dropped.
 */
private fun LocalDateTime.toTimeDisplayString(): String = "${hour.zeroPrefixed(2)}:${minute.zeroPrefixed(2)}"

/**
 * At most [maxFractionDigits] decimals, without trailing zeros, e.g. 500.0 gives "500" and 2.50
 * gives "2.5".
 */
fun Double.format(maxFractionDigits: Int = 2): String {
    // valueOf goes through the double's shortest decimal text, so 2.675 rounds up to 2.68; NaN and
    // infinities throw NumberFormatException. toPlainString keeps 500 from printing as 5E+2 after
    // stripping zeros.
    val text = java.math.BigDecimal.valueOf(this)
        .setScale(maxFractionDigits, java.math.RoundingMode.HALF_UP)
        .stripTrailingZeros()
        .toPlainString()
    return if (text == "-0") "0" else text
}
