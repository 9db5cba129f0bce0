/*
 * Holds the audit event action codes as constants with one shared system string, and finds a
 * constant from its one-letter code.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AuditEventActionEnum(override val system: String, override val code: String):
    SimpleEnumCode {
    CREATE("http://hl7.org/fhir/audit-event-action", "C"),
    READ_VIEW_PRINT("http://hl7.org/fhir/audit-event-action", "R"),
    UPDATE("http://hl7.org/fhir/audit-event-action", "U"),
    DELETE("http://hl7.org/fhir/audit-event-action", "D"),
    EXECUTE("http://hl7.org/fhir/audit-event-action", "E");

    companion object {
        /**
         * As an operator it allows AuditEventActionEnum["R"], which returns READ_VIEW_PRINT. Null
         * gives null, and an unknown letter such as "X" throws from single.
         */
        operator fun get(code: String?):AuditEventActionEnum? {
            if (code == null) return null
            return AuditEventActionEnum.entries.single {
                it.code == code
            }
        }
    }


}
