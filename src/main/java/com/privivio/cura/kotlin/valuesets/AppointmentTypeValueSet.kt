/*
 * Maps appointment kinds to fixed string codes and back, and every constant shares one id, system
 * and url. Lookups go through the companion get operator by code, not by constant name.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AppointmentTypeValueSet(override val code: String) : EnumCode {
    SINGLE_VISIT("single_visit"),
    GROUP_SESSION("group_session"),
    BOOKING("booking_appointment"),
    PLANNED_APPOINTMENT("planned_appointment"),
    PRACTITIONER_APPOINTMENT("practitioner_appointment"),
    EXTRA_APPOINTMENT("extra_appointment"),
    ACUTE_APPOINTMENT("acute_appointment"),
    CITIZEN_TASK_APPOINTMENT("citizen_task_appointment"),
    CITIZEN_PRIVATE_APPOINTMENT("citizen_private_appointment");

    override val id: String get() = "appointment-type-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/appointment-type-valueSet"
    override val url: String get() = "http://curafhir.dk/vs/appointment-type-valueSet"

    companion object {
        /**
         * A null code yields null, and an unknown code makes single throw. For example,
         * "booking_appointment" returns BOOKING, but "BOOKING" throws because the code differs
         * from the constant name.
         */
        operator fun get(code: String?): AppointmentTypeValueSet? = if (code == null) null else entries.single { value -> value.code == code }
    }
}
