/*
 * Two patient statuses, ADMITTED and DEAD, as an EnumCode set with code lookup.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AdmissionPatientStatus(override val code: String) : EnumCode {
    ADMITTED(code = "ADMITTED"),
    DEAD(code = "DEAD");

    /**
     * No -valueSet suffix; system and url embed this id unchanged.
     */
    override val id = "admission-patient-status"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    companion object {
        fun get(code: String?) = code?.let { entries.single { it.code == code } }

    }
}
