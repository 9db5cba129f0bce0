/*
 * Lists the questionnaire kinds by short uppercase codes, each identical to its constant name, and
 * get resolves a code back to its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class SmdbQuestionnaireType(override val code: String) : EnumCode {
    ANM("ANM"),
    IVAER("IVAER"),
    TILB("TILB"),
    KVAL("KVAL"),
    INDS("INDS"),
    YDEL("YDEL"),
    UDSK("UDSK"),
    AFSL("AFSL");

    companion object {
        /**
         * get("KVAL") returns KVAL, null returns null, and any other string throws.
         */
        fun get(code: String?) = code?.let { c -> entries.single { it.code == c } }
    }

    override val id: String
        get() = "SmdbQuestionnaireType"
    override val system: String
        get() = "http://curafhir.dk/cs/SmdbQuestionnaireType"
    override val url: String
        get() = "http://curafhir.dk/vs/SmdbQuestionnaireType"

}
