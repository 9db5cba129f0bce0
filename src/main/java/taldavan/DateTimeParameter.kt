/*
 * Serves a query parameter whose value is its LocalDateTime as yyyy-MM-dd, a literal T, then
 * HH:mm:ss, so any fraction of a second is dropped.
 */
package taldavan

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.format.byUnicodePattern

class DateTimeParameter(name: String, val dateTime: LocalDateTime): QueryParameter(name) {
    override val valueAsString: String
        get() = dateTime.format(LocalDateTime.Format { byUnicodePattern("yyyy-MM-dd'T'HH:mm:ss") })
}
