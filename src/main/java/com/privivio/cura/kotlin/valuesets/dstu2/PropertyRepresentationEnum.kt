/*
 * Wraps the single property representation code, xmlAttr, as a SimpleEnumCode constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class PropertyRepresentationEnum(override val system: String, override val code: String): SimpleEnumCode {
    XML_ATTRIBUTE("http://hl7.org/fhir/property-representation","xmlAttr");

    companion object {
        /**
         * Declared as an operator, so PropertyRepresentationEnum["xmlAttr"] returns XML_ATTRIBUTE;
         * null gives null and any other code throws.
         */
        operator fun get(code: String?): PropertyRepresentationEnum? {
            if ( code == null) return null
            return PropertyRepresentationEnum.entries.single { it.code == code }
        }
    }
}
