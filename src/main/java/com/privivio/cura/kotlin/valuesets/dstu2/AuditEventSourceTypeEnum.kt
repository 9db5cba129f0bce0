/*
 * Lists the audit source type codes "1" to "9" under one system string as SimpleEnumCode
 * constants, and resolves a code string to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AuditEventSourceTypeEnum(override val system: String, override val code: String):
    SimpleEnumCode {
    USER_DEVICE("http://hl7.org/fhir/security-source-type", "1"),
    DATA_INTERFACE("http://hl7.org/fhir/security-source-type", "2"),
    WEB_SERVER("http://hl7.org/fhir/security-source-type", "3"),
    APPLICATION_SERVER("http://hl7.org/fhir/security-source-type", "4"),
    DATABASE_SERVER("http://hl7.org/fhir/security-source-type", "5"),
    SECURITY_SERVER("http://hl7.org/fhir/security-source-type", "6"),
    NETWORK_DEVICE("http://hl7.org/fhir/security-source-type", "7"),
    NETWORK_ROUTER("http://hl7.org/fhir/security-source-type", "8"),
    OTHER("http://hl7.org/fhir/security-source-type", "9");

    companion object {
        /**
         * This get is not an operator, so callers write AuditEventSourceTypeEnum.get("9"), which
         * returns OTHER. Null returns null, and a code outside "1" to "9" throws from single.
         */
        fun get(code: String?):AuditEventSourceTypeEnum? {
            if (code == null) return null
            return AuditEventSourceTypeEnum.entries.single {
                it.code == code
            }
        }
    }


}
