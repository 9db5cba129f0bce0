/*
 * Lists claim-use codes as constants under one system URI, and the companion get resolves a code
 * string to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class UseEnum(override val system: String, override val code: String) : SimpleEnumCode {
    COMPLETE("http://hl7.org/fhir/claim-use-link", "complete"),
    PROPOSED("http://hl7.org/fhir/claim-use-link", "proposed"),
    EXPLORATORY("http://hl7.org/fhir/claim-use-link", "exploratory"),
    OTHER("http://hl7.org/fhir/claim-use-link", "other");

    companion object {
        /**
         * Null returns null and "other" returns OTHER. Any unlisted code throws
         * NoSuchElementException from single.
         */
        operator fun get(code: String?): UseEnum? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
