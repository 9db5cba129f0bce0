/*
 * Letter template categories stored as lowercase phrases, most containing spaces, behind the
 * shared EnumCode identifiers for this value set.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

public enum class LetterTemplateCategoryValueSet(override val code: String) : EnumCode {
    DECISION_LETTERS("decision letters"),
    MEETING_REQUEST_LETTERS("meeting request letters"),
    OTHER_LETTERS("other letters"),
    /**
     * This constant's code is the short string "preven", not a full phrase like its neighbours, so
     * a lookup must pass exactly that string.
     */
    PREVENTIVE_VISIT_LETTERS("preven"),
    HOUSING_LETTERS("housing letters"),
    /**
     * The code reads "depot receipts", without the word letters, so it differs from the constant
     * name's wording.
     */
    DEPOT_RECEIPT_LETTERS("depot receipts"),
    AID_REMINDER_LETTERS("aid reminder letters"),
    CASE_MANAGEMENT_LETTERS("case management letters"),
    USE_OF_FORCE_LETTERS("use of force letters"),
    ORDER_LETTERS("order letters"),
    ORDER_LETTERS_FOR_CITIZEN("order letters for citizen"),
    RECORD_ACCESS_LETTERS("record access letters"),
    ;
    override val id: String
        get() = "letterTemplateCategory-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/letterTemplateCategory-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/letterTemplateCategory-valueSet"

    public companion object {
        public fun get(code: String?): LetterTemplateCategoryValueSet? {
            if (code == null) { return null }
            // Spaces count in the comparison: "other letters" matches OTHER_LETTERS, but
            // "otherletters" or a double-spaced variant throws NoSuchElementException.
            return entries.single { it.code == code }
        }
    }
}
