/*
 * Models the three care-plan relationship codes as SimpleEnumCode constants, with a lookup by code
 * string.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class CarePlanRelationshipEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    INCLUDES("http://hl7.org/fhir/care-plan-relationship", "includes"),
    REPLACES("http://hl7.org/fhir/care-plan-relationship", "replaces"),
    FULFILLS("http://hl7.org/fhir/care-plan-relationship", "fulfills");

    companion object {
        /**
         * Null gives null. An unmatched string throws from single instead of returning null.
         */
        fun get(code: String?): CarePlanRelationshipEnum? = code?.let { entries.single { it.code == code } }
    }

}
