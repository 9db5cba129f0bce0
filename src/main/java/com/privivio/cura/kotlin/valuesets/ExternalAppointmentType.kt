/*
 * Maps external appointment type codes to constants that share one id, system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ExternalAppointmentType(override val code: String) : EnumCode {
    MUNICIPALITY_APPOINTMENT("MunicipalityAppointment"),
    PRACTITIONER_APPOINTMENT("PractitionerAppointment"),
    REGIONAL_APPOINTMENT("RegionalAppointment"),
    /**
     * Unlike the other codes, this one is not derived from the constant name, so get("Ukendt")
     * returns this constant.
     */
    UNKNOWN_APPOINTMENT_TYPE("Ukendt"),

    ;
    override val id: String = "external-appointment-type"
    override val system: String = "http://curafhir.dk/cs/external-appointment-type"
    override val url: String = "http://curafhir.dk/vs/external-appointment-type"

    companion object {
        /**
         * A null input yields null, and any string outside the four codes makes single throw
         * NoSuchElementException rather than fall back to UNKNOWN_APPOINTMENT_TYPE.
         */
        fun get(code: String?): ExternalAppointmentType? { return if (code == null) null else entries.single { it.code == code } }
    }
}
