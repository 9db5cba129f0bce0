/*
 * Holds a LocalDateTime and shows it as day.month.year hour:minute. Each part except the year is
 * padded to two digits, and asString returns an empty string when there is no value.
 */
package com.privivio.cura.kotlin.modules.observationmodule.fieldtype

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.number

class DynamicObservationDateFieldDTO : DynamicObservationFieldDTO<LocalDateTime, LocalDateTime>(InputType.dateTime) {

    override fun setFieldValue(value: LocalDateTime?) {
        this.value = value
    }

    fun getValue(): LocalDateTime? {
        return value
    }

    override fun asString(): String {
        val theValue = value ?: return ""
        return getFormattedDate(theValue.date) + " " + getFormattedTime(theValue.time)
    }

    private fun getFormattedDate(date: LocalDate): String {
        // Example: day 5 of month 3 at 9:07 shows as 05.03.<year> 09:07.
        val day = prefixWithZero(date.day)
        val month = prefixWithZero(date.month.number)
        val year = date.year
        return "$day.$month.$year"
    }

    private fun getFormattedTime(time: LocalTime): String {
        val hour = prefixWithZero(time.hour)
        val minutes = prefixWithZero(time.minute)
        return "$hour:$minutes"
    }

    /**
     * Only one-digit numbers get a leading zero; longer numbers are returned unchanged, and every
     * caller here passes a non-null Int.
     */
    private fun prefixWithZero(value: Int?): String? {

        if (value == null) {
            return null
        }

        val valueString = value.toString()
        if (valueString.length == 1) {
            return "0$valueString"
        }

        return valueString
    }
}
