/*
 * Orders two local date-times by resolving each to an instant in the system default time zone and
 * comparing those instants.
 */
@file:JvmName("LocalDateTimeExtensionsKt")

package com.privivio.cura.kotlin.basictypes

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

fun LocalDateTime.isBefore(date: LocalDateTime): Boolean = this.toInstant(TimeZone.currentSystemDefault()) <= date.toInstant(TimeZone.currentSystemDefault())

fun LocalDateTime.isAfter(date: LocalDateTime): Boolean = this.toInstant(TimeZone.currentSystemDefault()) > date.toInstant(TimeZone.currentSystemDefault())
