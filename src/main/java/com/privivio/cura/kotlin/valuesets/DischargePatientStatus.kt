/*
 * Lists discharge outcomes for a patient with codes equal to the constant names. All constants
 * share one id, system and url, and the companion provides a lookup by code.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class DischargePatientStatus(
    override val code: String,
) : EnumCode {
    DEAD("DEAD"),
    DISCHARGED_TO_HOME("DISCHARGED_TO_HOME"),
    DISCHARGED_TO_ELSEWHERE("DISCHARGED_TO_ELSEWHERE"),
    MOVED_TO_HOSPITAL_DEPARTMENT("MOVED_TO_HOSPITAL_DEPARTMENT"),
    UNDISCLOSED("UNDISCLOSED"),
    /**
     * This constant comes after UNDISCLOSED, so in ordinal order the two hospital moves are not
     * next to each other.
     */
    MOVED_TO_HOSPITAL("MOVED_TO_HOSPITAL"),
    ;

    override val id: String
        get() = "discharge-patient-status"
    override val system: String
        get() = "http://curafhir.dk/cs/discharge-patient-status"
    override val url: String
        get() = "http://curafhir.dk/vs/discharge-patient-status"

    companion object {
        /**
         * Because get is an operator, DischargePatientStatus["DEAD"] returns DEAD. A null code
         * gives null, and an unmatched code throws.
         */
        operator fun get(code: String?): DischargePatientStatus? =
            if (code == null) { null } else { entries.single { it.code == code } }
    }
}
