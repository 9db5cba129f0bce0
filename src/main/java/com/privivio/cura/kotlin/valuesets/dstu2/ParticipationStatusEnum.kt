/*
 * Defines four participation status codes under one system, with a companion get mapping a code
 * string to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ParticipationStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    ACCEPTED("http://hl7.org/fhir/participationstatus","accepted"),
    DECLINED("http://hl7.org/fhir/participationstatus","declined"),
    TENTATIVE("http://hl7.org/fhir/participationstatus","tentative"),
    NEEDS_ACTION("http://hl7.org/fhir/participationstatus","needs-action");

    companion object {
        fun get(code: String?): ParticipationStatusEnum? {
            // A null code returns null before the search, so the entries are scanned only for
            // non-null input.
            if ( code == null) return null
            return entries.single { it.code == code }
        }
    }
}
