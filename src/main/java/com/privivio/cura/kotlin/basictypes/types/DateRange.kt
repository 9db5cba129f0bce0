/*
 * Pairs a start date with an end date, which the range includes.
 */
package com.privivio.cura.kotlin.basictypes.types

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class DateRange(val start: LocalDate, val endInclusive: LocalDate): java.io.Serializable
