/*
 * Holds the three flag status codes under one system URI. The companion get is an operator, so
 * FlagStatusEnum["active"] returns ACTIVE and a null key returns null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class FlagStatusEnum(override val system: kotlin.String, override val code: kotlin.String) : SimpleEnumCode {
    ACTIVE("http://hl7.org/fhir/flag-status", "active"),

    INACTIVE("http://hl7.org/fhir/flag-status", "inactive"),

    ENTERED_IN_ERROR("http://hl7.org/fhir/flag-status", "entered-in-error");

    companion object {
        operator fun get(code: kotlin.String?): FlagStatusEnum? =
            if (code == null) {
                null
            } else {
                // Throws NoSuchElementException for a code not listed, such as "Active".
                FlagStatusEnum.entries.single { s -> s.code == code }
            }
    }
}
