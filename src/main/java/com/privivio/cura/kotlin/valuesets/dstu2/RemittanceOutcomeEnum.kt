/*
 * Defines the two remittance outcome codes with their system and resolves a code string to its
 * constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class RemittanceOutcomeEnum(override val system: String, override val code: String) :
    SimpleEnumCode {
    COMPLETE("http://hl7.org/fhir/remittance-outcome", "complete"),
    ERROR("http://hl7.org/fhir/remittance-outcome", "error");

    companion object {
        /**
         * Null yields null; any other code must be "complete" or "error", else single throws.
         */
        operator fun get(code: String?) = when (code) {
            null -> null
            else -> entries.single { it.code == code }
        }
    }
}
