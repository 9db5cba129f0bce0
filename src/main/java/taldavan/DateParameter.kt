/*
 * Serves a query parameter whose value is its LocalDate rendered as a zero-padded year-month-day
 * string.
 */
package taldavan

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.byUnicodePattern

class DateParameter(name: String, val date: LocalDate): QueryParameter(name) {
    override val valueAsString: String
        get() = date.format(LocalDate.Format { byUnicodePattern("yyyy-MM-dd") })
}
