/*
 * Combines codes from two systems, two from participant-type and three from the v3
 * ParticipationType system, in one SimpleEnumCode enum.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ParticipantTypeEnum(override val system: String, override val code: String): SimpleEnumCode {
    TRANSLATOR("http://hl7.org/fhir/participant-type", "translator"),
    EMERGENCY("http://hl7.org/fhir/participant-type", "emergency"),
    SPRF("http://hl7.org/fhir/v3/ParticipationType","SPRF"),
    PPRF("http://hl7.org/fhir/v3/ParticipationType","PPRF"),
    PART("http://hl7.org/fhir/v3/ParticipationType","PART");

    companion object {
        fun get(code: String?): ParticipantTypeEnum? {
            if ( code == null) return null
            // Matches on code alone, ignoring the system, and case-sensitively, so "SPRF" finds
            // SPRF but "sprf" throws.
            return entries.single { it.code == code }
        }
    }
}
