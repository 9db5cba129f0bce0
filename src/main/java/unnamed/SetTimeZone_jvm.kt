/*
 * Sets the JVM-wide default time zone; unrecognised IDs fall back to GMT.
 */
package unnamed

import java.util.TimeZone

fun setTimeZone(timeZone: String) {
    TimeZone.setDefault(TimeZone.getTimeZone(timeZone))
}
