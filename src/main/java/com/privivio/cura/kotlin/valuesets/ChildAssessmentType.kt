/*
 * Lists the two child assessment type codes under EnumCode, and builds system and url from the one
 * id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ChildAssessmentType(override val code: String) : EnumCode {
    CHILD_ASSESSMENT("child_assessment"),
    CHILD_ASSESSMENT_TOOL("child_assessment_tool");


    override val id: String get() = "child-assessment-type"
    override val system: String get() = "http://curafhir.dk/cs/$id"
    override val url: String get() = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Only null input returns null; any unknown code throws instead.
         */
        fun get(code: String?): ChildAssessmentType? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
