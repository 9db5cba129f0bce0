/*
 * Defines sixteen security information labels, each with an exact code string under one shared id,
 * system and url. Raw label strings resolve back to constants through the companion get operator.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CuraSecurityInformationLabel(override val code: String) : EnumCode {
    /**
     * Codes do not follow the constant names' spelling: BOFORM maps to "Boform" and MASTERDATA to
     * "Masterdata", so lookups need the exact code text.
     */
    AID("Aid"),
    ALCOHOL_ABUSE("AlcoholAbuse"),
    BOFORM("Boform"),
    CARE("Care"),
    DRUG_ABUSE("DrugAbuse"),
    EXTERNAL("External"),
    HOUSING("Housing"),
    MEDICINE("Medicine"),
    PREVENTIVE_HOMECARE("PreventiveHomecare"),
    PRIVATE("Private"),
    PSYCHOLOGY("Psychology"),
    RECORD_DATA("RecordData"),
    SOCIAL("Social"),
    CHILDREN_AND_YOUTH("ChildrenAndYouth"),
    SYSTEM("System"),
    MASTERDATA("Masterdata");

    /**
     * The id, system and url are fixed for the whole enum, so every label reports the same three
     * values.
     */
    override val id: String
        get() = "security-information-label"

    override val system: String
        get() = "http://curafhir.dk/cs/security-information-label"

    override val url: String
        get() = "http://curafhir.dk/vs/security-information-label"

    companion object {
        /**
         * Null returns null. A string matching none of the sixteen codes makes single throw, so
         * callers must pass a known label or handle the exception.
         */
        operator fun get(code: String?): CuraSecurityInformationLabel? {
            return code?.run {
                entries.single { it.code == code }
            }
        }
    }
}
