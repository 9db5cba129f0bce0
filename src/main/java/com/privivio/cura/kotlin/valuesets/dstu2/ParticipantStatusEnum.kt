/*
 * Holds the six participant status codes of one system as SimpleEnumCode constants and resolves
 * incoming code strings to them through the companion get.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ParticipantStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    ACCEPTED("http://hl7.org/fhir/participantstatus","accepted"),
    DECLINED("http://hl7.org/fhir/participantstatus","declined"),
    TENTATIVE("http://hl7.org/fhir/participantstatus","tentative"),
    IN_PROCESS("http://hl7.org/fhir/participantstatus","in-process"),
    COMPLETED("http://hl7.org/fhir/participantstatus","completed"),
    NEEDS_ACTION("http://hl7.org/fhir/participantstatus","needs-action");

    companion object {
        /**
         * Null gives null; an unlisted code such as "cancelled" makes single throw
         * NoSuchElementException rather than return null.
         */
        fun get(code: String?): ParticipantStatusEnum? {
            if ( code == null) return null
            return ParticipantStatusEnum.entries.single { it.code == code }
        }
    }
}
