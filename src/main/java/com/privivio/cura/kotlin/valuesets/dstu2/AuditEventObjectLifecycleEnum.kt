/*
 * Lists the object lifecycle codes as constants whose codes are the number strings "1" to "15",
 * all under one system string, and resolves a code string back to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AuditEventObjectLifecycleEnum(override val system: String, override val code: String):
    SimpleEnumCode {
    ORIGINATION___CREATION("http://hl7.org/fhir/object-lifecycle", "1"),
    IMPORT___COPY_FROM_ORIGINAL("http://hl7.org/fhir/object-lifecycle", "2"),
    AMENDMENT("http://hl7.org/fhir/object-lifecycle", "3"),
    VERIFICATION("http://hl7.org/fhir/object-lifecycle", "4"),
    TRANSLATION("http://hl7.org/fhir/object-lifecycle", "5"),
    ACCESS___USE("http://hl7.org/fhir/object-lifecycle", "6"),
    DE_IDENTIFICATION("http://hl7.org/fhir/object-lifecycle", "7"),
    AGGREGATION__SUMMARIZATION__DERIVATION("http://hl7.org/fhir/object-lifecycle", "8"),
    REPORT("http://hl7.org/fhir/object-lifecycle", "9"),
    EXPORT___COPY_TO_TARGET("http://hl7.org/fhir/object-lifecycle", "10"),
    DISCLOSURE("http://hl7.org/fhir/object-lifecycle", "11"),
    RECEIPT_OF_DISCLOSURE("http://hl7.org/fhir/object-lifecycle", "12"),
    ARCHIVING("http://hl7.org/fhir/object-lifecycle", "13"),
    LOGICAL_DELETION("http://hl7.org/fhir/object-lifecycle", "14"),
    PERMANENT_ERASURE___PHYSICAL_DESTRUCTION("http://hl7.org/fhir/object-lifecycle", "15");

    companion object {
        /**
         * Null returns null. Otherwise the text must match one code exactly: get("10") gives
         * EXPORT___COPY_TO_TARGET, but get("010") or get(" 10") finds no entry and single throws
         * NoSuchElementException. Two entries with the same code would make single throw
         * IllegalArgumentException, so codes must stay distinct.
         */
        fun get(code: String?):AuditEventObjectLifecycleEnum? {
            if (code == null) return null
            return AuditEventObjectLifecycleEnum.entries.single {
                it.code == code
            }
        }
    }


}
