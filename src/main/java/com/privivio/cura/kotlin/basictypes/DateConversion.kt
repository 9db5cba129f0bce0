/*
 * Converts between java.util.Date and the kotlin and kotlinx time types through epoch
 * milliseconds, resolving local values in the system default time zone. Every function returns
 * null for a null argument, so nullable fields pass straight through.
 */
package com.privivio.cura.kotlin.basictypes

import java.util.Date
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Helper class for converting between Date and Instant (or LocalDateTime)
 */
class DateConversion {
    companion object {
        /**
         * Any precision below a millisecond in the Instant is dropped, since Date holds whole
         * milliseconds.
         */
        fun convertToDate(instant: Instant?) = instant?.let { Date(it.toEpochMilliseconds()) }
        fun convertToInstant(date: Date?) = date?.let { Instant.fromEpochMilliseconds(date.time) }
        fun convertToLocalDateTime(date: Date?) = date?.let { Instant.fromEpochMilliseconds(date.time).toLocalDateTime(TimeZone.currentSystemDefault()) }
        fun convertToLocalDate(date: Date?) = date?.let { convertToLocalDateTime(date)?.date }
        fun convertToDate(localDateTime: LocalDateTime?) = localDateTime?.let { Date(localDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()) }
        /**
         * The Date marks the first instant of that day in the system zone.
         */
        fun convertToDate(localDate: kotlinx.datetime.LocalDate?) = localDate?.let { Date(localDate.atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds()) }
    }
}
