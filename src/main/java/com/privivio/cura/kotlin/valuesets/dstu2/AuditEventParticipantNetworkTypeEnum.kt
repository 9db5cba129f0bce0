/*
 * Holds the participant network type codes "1" to "5" as constants and maps a code string back to
 * its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AuditEventParticipantNetworkTypeEnum(override val system: String, override val code: String):
    SimpleEnumCode {
    MACHINE_NAME("http://hl7.org/fhir/network-type", "1"),
    IP_ADDRESS("http://hl7.org/fhir/network-type", "2"),
    TELEPHONE_NUMBER("http://hl7.org/fhir/network-type", "3"),
    EMAIL_ADDRESS("http://hl7.org/fhir/network-type", "4"),
    URI("http://hl7.org/fhir/network-type", "5");

    companion object {
        /**
         * As an operator it supports AuditEventParticipantNetworkTypeEnum["2"], which returns
         * IP_ADDRESS. Null returns null, and an unmatched string throws NoSuchElementException.
         */
        operator fun get(code: String?):AuditEventParticipantNetworkTypeEnum? {
            if (code == null) return null
            return AuditEventParticipantNetworkTypeEnum.entries.single {
                it.code == code
            }
        }
    }


}
