/*
 * Converts java.util.Date values to and from kotlinx-datetime types, reading the JVM default zone
 * anew on each call wherever an instant meets a wall-clock value.
 */
package com.privivio.cura.kotlin.libraries.extensions

import java.util.Date
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Instant

/**
 * Conversions between java.util.Date / java.time and the Kotlin date types, for the Java callers.
 * Dates are read in the system time zone.
 */

fun LocalDateTime.toDate(): Date = Date(this.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds())

/**
 * Starts at the first instant of the day, which is later than 00:00 when a daylight saving change
 * skips midnight.
 */
fun LocalDate.toDate(): Date = Date(this.atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds())

fun LocalDate?.toNullSafeDate(): Date? = this?.toDate()

fun Date.toKotlinLocalDateTime(): LocalDateTime =
    Instant.fromEpochMilliseconds(this.time).toLocalDateTime(TimeZone.currentSystemDefault())

fun Date?.toNullSafeKotlinLocalDateTime(): LocalDateTime? = this?.toKotlinLocalDateTime()

/**
 * Zone-dependent: a Date at 23:30 UTC yields the next day when the default zone is UTC+1.
 */
fun Date.toKotlinLocalDate(): LocalDate = this.toKotlinLocalDateTime().date

fun LocalDate.toLocalDate(): java.time.LocalDate = this.toJavaLocalDate()
