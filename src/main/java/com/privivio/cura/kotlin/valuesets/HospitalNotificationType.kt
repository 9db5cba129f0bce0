package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Codes are camelCase strings and differ from the entry names, so lookups must use the code, e.g.
 * "startLeave" for START_LEAVE.
 */
enum class HospitalNotificationType(override val code: String) : EnumCode {
    /**
     * Patient was moved to either a medical or surgical department.
     */
    ADMITTED("admitted"),
    /**
     * Patient attended the emergency room or other outpatients.
     */
    ACUTE_OUTPATIENT("acuteOutpatient"),
    /**
     * Patient was moved to the hospital home care team.
     */
    START_LEAVE("startLeave"),
    /**
     * Patient left the hospital home care team and moved back into the care of the municipality.
     */
    END_LEAVE("endLeave"),
    /**
     * Patient was discharged from the hospital.
     */
    DISCHARGED("discharged"),
    /**
     * The patient is deceased.
     */
    DEAD("dead"),
    ;

    override val system: String
        get() = "http://curafhir.dk/cs/" + id
    override val url: String
        get() = "http://curafhir.dk/vs/" + id

    override val id: String
        get() = "hospital-notification-type"

    companion object {
        /**
         * A null code gives null. Any other string that is not listed, including one in a
         * different case, throws from single().
         */
        operator fun get(code: String?): HospitalNotificationType? = code?.let { entries.single { it.code == code } }
    }
}
