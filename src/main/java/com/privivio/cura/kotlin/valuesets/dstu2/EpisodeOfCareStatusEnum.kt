/*
 * Holds the episode-of-care status codes under one system URI. The companion get is declared
 * operator, so EpisodeOfCareStatusEnum["active"] returns ACTIVE and a null key returns null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class EpisodeOfCareStatusEnum(override val system: kotlin.String, override val code: kotlin.String) : SimpleEnumCode {
    PLANNED("http://hl7.org/fhir/episode-of-care-status", "planned"),

    WAITLIST("http://hl7.org/fhir/episode-of-care-status", "waitlist"),

    ACTIVE("http://hl7.org/fhir/episode-of-care-status", "active"),

    /**
     * The code is "onhold", unhyphenated, and the lookup must be given exactly that string.
     */
    ON_HOLD("http://hl7.org/fhir/episode-of-care-status", "onhold"),

    FINISHED("http://hl7.org/fhir/episode-of-care-status", "finished"),

    CANCELLED("http://hl7.org/fhir/episode-of-care-status", "cancelled");

    companion object {
        operator fun get(code: kotlin.String?): EpisodeOfCareStatusEnum? =
            if (code == null) {
                null
            } else {
                // An absent code such as "on-hold" makes single throw NoSuchElementException.
                EpisodeOfCareStatusEnum.entries.single { s -> s.code == code }
            }
    }
}
