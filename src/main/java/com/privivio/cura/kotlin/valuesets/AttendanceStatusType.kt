/*
 * Defines attendance outcomes as enum constants, each with a string code, and all four share the
 * same id, system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AttendanceStatusType(override val code: String): EnumCode {
    SHOW("attendance_status_show"),
    NO_SHOW("attendance_status_no_show"),
    CANCELLED("attendance_status_cancelled"),
    UNKNOWN("attendance_status_unknown");

    override val id: String get() = "attendance_status_types-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/attendance_status_types-valueSet"
    override val url: String get() = "http://curafhir.dk/vs/attendance_status_types-valueSet"

    companion object {
        /**
         * Null gives null and each listed code gives its constant, so "attendance_status_no_show"
         * returns NO_SHOW. Any other string, including a bare "no_show", makes single throw.
         */
        operator fun get(code: String?): AttendanceStatusType? = if (code == null) null else entries.single { value -> value.code == code }
    }
}
