/*
 * Holds each device status as an enum constant carrying its code system URI and code text, and
 * looks a constant up from incoming code text.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class DeviceStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    AVAILABLE("http://hl7.org/fhir/devicestatus", "available"),
    NOT_AVAILABLE("http://hl7.org/fhir/devicestatus", "not-available"),
    ENTERED_IN_ERROR("http://hl7.org/fhir/devicestatus", "entered-in-error");

    companion object {
        /**
         * A null code gives null and "available" gives AVAILABLE, but any unlisted code makes
         * single throw.
         */
        fun get(code: String?) =
            code?.let { entries.single { code == it.code } }
    }

}
