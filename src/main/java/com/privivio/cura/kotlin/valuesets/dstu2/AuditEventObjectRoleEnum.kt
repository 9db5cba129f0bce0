/*
 * Holds the object role codes "1" through "24" under one shared system string, as constants usable
 * wherever a SimpleEnumCode is expected, and maps a received code back to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AuditEventObjectRoleEnum(override val system: String, override val code: String):
    SimpleEnumCode {
    /**
     * Each constant's code is its position plus one, so PATIENT is "1" and QUERY is "24". Ordinal
     * and code agree only while the entries keep this order, though get matches by code, not by
     * position.
     */
    PATIENT("http://hl7.org/fhir/object-role", "1"),
    LOCATION("http://hl7.org/fhir/object-role", "2"),
    REPORT("http://hl7.org/fhir/object-role", "3"),
    DOMAIN_RESOURCE("http://hl7.org/fhir/object-role", "4"),
    MASTER_FILE("http://hl7.org/fhir/object-role", "5"),
    USER("http://hl7.org/fhir/object-role", "6"),
    LIST("http://hl7.org/fhir/object-role", "7"),
    DOCTOR("http://hl7.org/fhir/object-role", "8"),
    SUBSCRIBER("http://hl7.org/fhir/object-role", "9"),
    GUARANTOR("http://hl7.org/fhir/object-role", "10"),
    SECURITY_USER_ENTITY("http://hl7.org/fhir/object-role", "11"),
    SECURITY_USER_GROUP("http://hl7.org/fhir/object-role", "12"),
    SECURITY_RESOURCE("http://hl7.org/fhir/object-role", "13"),
    SECURITY_GRANULARITY_DEFINITION("http://hl7.org/fhir/object-role", "14"),
    PRACTITIONER("http://hl7.org/fhir/object-role", "15"),
    DATA_DESTINATION("http://hl7.org/fhir/object-role", "16"),
    DATA_REPOSITORY("http://hl7.org/fhir/object-role", "17"),
    SCHEDULE("http://hl7.org/fhir/object-role", "18"),
    CUSTOMER("http://hl7.org/fhir/object-role", "19"),
    JOB("http://hl7.org/fhir/object-role", "20"),
    JOB_STREAM("http://hl7.org/fhir/object-role", "21"),
    TABLE("http://hl7.org/fhir/object-role", "22"),
    ROUTING_CRITERIA("http://hl7.org/fhir/object-role", "23"),
    QUERY("http://hl7.org/fhir/object-role", "24");

    companion object {
        /**
         * Null gives null. Any other string is compared with every code and exactly one must
         * match, so get("7") returns LIST while get("25") throws NoSuchElementException from
         * single.
         */
        fun get(code: String?):AuditEventObjectRoleEnum? {
            if (code == null) return null
            return AuditEventObjectRoleEnum.entries.single {
                it.code == code
            }
        }
    }


}
