/*
 * Models a five-step severity scale whose codes are the digit strings 0 to 4, with a Danish
 * display label for each step and a lookup from code to entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class SocialAssessmentEvaluationValueSet(override val code: String) : EnumCode {
    SEV0("0"),
    SEV1("1"),
    SEV2("2"),
    SEV3("3"),
    SEV4("4") ;

    /**
     * The when covers every entry, so it needs no else branch, and adding an entry makes the
     * compiler demand a label here.
     */
    fun display() = when(this) {
        SEV0 -> "Intet problem (ingen, fraværende, ubetydeligt)"
        SEV1 -> "Let problem (en smule, lidt)"
        SEV2 -> "Moderat problem (middel, noget)"
        SEV3 -> "Svært problem (omfattende, meget)"
        SEV4 -> "Fuldstændigt problem (totalt, kan ikke)"
    }

    companion object {
        fun get(code: String?) = code?.let { c -> entries.single { it.code == c } }
    }

    override val id: String
        get() = "social-assessment-severity"
    override val system: String
        get() = "http://curafhir.dk/cs/social-assessment-severity"
    override val url: String
        get() = "http://curafhir.dk/vs/social-assessment-severity"
}
