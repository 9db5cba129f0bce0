/*
 * Keeps the four object type codes as constants with one shared system string and looks one up by
 * its code.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AuditEventObjectTypeEnum(override val system: String, override val code: String):
    SimpleEnumCode {
    PERSON("http://hl7.org/fhir/object-type", "1"),
    SYSTEM_OBJECT("http://hl7.org/fhir/object-type", "2"),
    ORGANIZATION("http://hl7.org/fhir/object-type", "3"),
    OTHER("http://hl7.org/fhir/object-type", "4");

    companion object {
        /**
         * Null yields null and get("3") yields ORGANIZATION. Any code outside "1" to "4" makes
         * single throw.
         */
        fun get(code: String?):AuditEventObjectTypeEnum? {
            if (code == null) return null
            return AuditEventObjectTypeEnum.entries.single {
                it.code == code
            }
        }
    }


}
