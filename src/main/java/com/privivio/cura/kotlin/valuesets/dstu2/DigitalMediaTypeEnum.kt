/*
 * Holds the three digital media kinds as constants with a shared system URI, plus a lookup from
 * code text.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class DigitalMediaTypeEnum(override val system: String, override val code: String) : SimpleEnumCode {
    PHOTO("http://hl7.org/fhir/digital-media-type", "photo"),
    VIDEO("http://hl7.org/fhir/digital-media-type", "video"),
    AUDIO("http://hl7.org/fhir/digital-media-type", "audio");

    companion object {
        /**
         * "video" gives VIDEO and null gives null, while an unknown code throws.
         */
        fun get(code: String?) =
            code?.let { entries.single { code == it.code } }
    }

}
