/*
 * Lists the three participant-required codes under one system, with a companion get that turns a
 * code string back into its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ParticipantRequiredEnum(override val system: String, override val code: String): SimpleEnumCode {
    REQUIRED("http://hl7.org/fhir/participantrequired","required"),
    OPTIONAL("http://hl7.org/fhir/participantrequired","optional"),
    INFORMATION_ONLY("http://hl7.org/fhir/participantrequired","information-only");

    companion object {
        /**
         * Null yields null; otherwise the code must match exactly, so "information-only" maps to
         * INFORMATION_ONLY.
         */
        fun get(code: String?): ParticipantRequiredEnum? {
            if ( code == null) return null
            return ParticipantRequiredEnum.entries.single { it.code == code }
        }
    }
}
