/*
 * Maps each information type to a fixed string code and ties them all to one shared id,
 * code-system URI and value-set URI through the EnumCode properties. The companion get turns a
 * stored code back into its constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

public enum class InformationTypeValueSet(override val code: String) : EnumCode {
    NORMAL("Normal"),
    IMPORTANT("Important"),
    IMPORTANT_ON_CITIZEN("ImportantOnCitizen"),
    BASIC_CITIZEN_INFO("BasicCitizenInfo"),
    CASE_WORK("CaseWork"),
    CASE_WORK_FOLLOW_UP("CaseWorkFollowUp"),
    FOLLOW_UP("FollowUp"),
    PATHWAY("Pathway"),
    ADMINISTRATION_NOTE("AdministrationNote"),
    ADMINISTRATION_NOTE_FOLLOW_UP("AdministrationNoteFollowUp"),
    SOCIAL_ASSESSMENT("SocialAssessment"),
    USE_OF_FORCE("UseOfForce"),
    SUB_GOAL("SubGoal"),
    INLINE("Inline"),
    MASS("Mass"),
    CITIZEN_REPORTED("CitizenReported"),
    ;
    override val id: String
        get() = "informationType-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/informationType-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/informationType-valueSet"

    public companion object {
        public fun get(code: String?): InformationTypeValueSet? {
            if (code == null) { return null }
            // Matching is exact and case-sensitive, so "normal" finds nothing and single throws
            // NoSuchElementException instead of returning null. Only a null input yields null.
            return entries.single { it.code == code }
        }
    }
}
