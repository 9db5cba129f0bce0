/*
 * Enumerates modifiers that qualify a patient's status, such as transferred or dead, as EnumCode
 * entries, and get resolves a stored code string to its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/** Describes different modifications to a Status of the Patient */
enum class PatientStatusModifierValueSet(override val code: String) : EnumCode
{
    NO_MODIFIER("no_modifier"),
    TRANSFERRED("transferred"),
    DEAD("dead"),
    ACUTE_OUTPATIENT("acuteOutpatient"),
    ON_LEAVE("onLeaveFromAdmission");

    override val id: String get() = "patientStatusModifier-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/patientStatusModifier-valueSet"
    override val url: String get() = "http://curafhir.dk/vs/patientStatusModifier-valueSet"

    companion object
    {
        fun get(code: String?): PatientStatusModifierValueSet?
        {
            if (code == null) return null
            // Codes differ from entry names, so ON_LEAVE is found by get("onLeaveFromAdmission"),
            // while get("ON_LEAVE") throws NoSuchElementException.
            return PatientStatusModifierValueSet.entries.single { it.code == code }
        }
    }
}
