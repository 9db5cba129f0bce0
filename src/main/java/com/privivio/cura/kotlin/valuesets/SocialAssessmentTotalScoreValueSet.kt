/*
 * Models a five-step total score graded by the letters A to E, each with a short Danish display
 * label, and a lookup from letter code to entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class SocialAssessmentTotalScoreValueSet(override val code: String): EnumCode {
    SEV_A("A"),
    SEV_B("B"),
    SEV_C("C"),
    SEV_D("D"),
    SEV_E("E")
    ;

    fun display() = when(this) {
        SEV_A -> "Intet problem"
        SEV_B -> "Let problem"
        SEV_C -> "Moderat problem"
        SEV_D -> "Svært problem"
        SEV_E -> "Fuldstændigt problem"
    }

    companion object {
        /**
         * Matching is case-sensitive, so get("C") yields SEV_C while get("c") throws.
         */
        fun get(code: String?) = code?.let { c -> entries.single { it.code == c } }
    }

    override val id: String
        get() = "social-assessment-total-score"
    override val system: String
        get() = "http://curafhir.dk/cs/social-assessment-total-score"
    override val url: String
        get() = "http://curafhir.dk/vs/social-assessment-total-score"

}
