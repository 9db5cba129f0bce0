/*
 * Models composition statuses as SimpleEnumCode constants and maps a code string back to its
 * constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class CompositionStatusEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    PRELIMINARY("http://hl7.org/fhir/composition-status", "preliminary"),
    FINAL("http://hl7.org/fhir/composition-status", "final"),
    AMENDED("http://hl7.org/fhir/composition-status", "amended"),
    ENTERED_IN_ERROR("http://hl7.org/fhir/composition-status", "entered-in-error");

    companion object {
        /**
         * The lookup ignores system. Null yields null, "final" yields FINAL, and an unlisted code
         * throws.
         */
        fun get(code: String?): CompositionStatusEnum? = code?.let { entries.single { it.code == code } }
    }
}
