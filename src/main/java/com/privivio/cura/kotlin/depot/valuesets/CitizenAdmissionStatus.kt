/*
 * Maps camelCase admission-status codes to upper-snake entry names, so lookups must go through
 * code, not name.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("unused", "EnumEntryName")
enum class CitizenAdmissionStatus(override val code: String) : EnumCode {
    CITIZEN_ADMITTED("citizenAdmitted"),
    CITIZEN_ACUTE_OUTPATIENT("citizenAcuteOutpatient"),
    CITIZEN_ON_LEAVE_FROM_ADMISSION("citizenOnLeaveFromAdmission"),
    ;

    override val id = "citizenAdmissionStatus"

    override val system = "http://curafhir.dk/cs/$id"

    override val url = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Example: get("citizenAdmitted") returns CITIZEN_ADMITTED, while get("CITIZEN_ADMITTED")
         * throws because no code matches it.
         */
        operator fun get(code: String?) = code?.let { value ->
            entries.single { it.code == value }
        }
    }
}
