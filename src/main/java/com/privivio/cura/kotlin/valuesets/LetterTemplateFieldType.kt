/*
 * Input control kinds for letter template fields, with lowercase codes, one in snake_case. The
 * companion get turns a code back into its constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

public enum class LetterTemplateFieldType(override val code: String) : EnumCode {
    TEXT("text"),
    DROPDOWN("dropdown"),
    CHECK_BOX("check_box"),
    ;
    override val id: String
        get() = "letterTemplateFieldType-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/letterTemplateFieldType-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/letterTemplateFieldType-valueSet"

    public companion object {
        public fun get(code: String?): LetterTemplateFieldType? {
            if (code == null) { return null }
            // Given "check_box" it returns CHECK_BOX, while "checkbox" has no match and single
            // throws.
            return entries.single { it.code == code }
        }
    }
}
