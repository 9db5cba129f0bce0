/*
 * Represents the audit event outcome codes, the strings "0", "4", "8" and "12", and finds a
 * constant from its code.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AuditEventOutcomeEnum(override val system: String, override val code: String):
    SimpleEnumCode {
    SUCCESS("http://hl7.org/fhir/audit-event-outcome", "0"),
    MINOR_FAILURE("http://hl7.org/fhir/audit-event-outcome", "4"),
    SERIOUS_FAILURE("http://hl7.org/fhir/audit-event-outcome", "8"),
    MAJOR_FAILURE("http://hl7.org/fhir/audit-event-outcome", "12");

    companion object {
        /**
         * The operator form allows AuditEventOutcomeEnum["8"], which gives SERIOUS_FAILURE. Null
         * gives null, and a value between the listed ones, such as "2", throws.
         */
        operator fun get(code: String?):AuditEventOutcomeEnum? {
            if (code == null) return null
            return AuditEventOutcomeEnum.entries.single {
                it.code == code
            }
        }
    }


}
