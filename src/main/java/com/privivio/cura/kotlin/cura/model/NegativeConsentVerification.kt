/*
 * Holds one verification of a negative consent, whether it was verified and when, plus an optional
 * id, and publishes through its companion the profile url, id and name it is exchanged under.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The date serializes as ISO 8601 text; date and flag have no defaults, so both must be given.
 */
@Serializable
data class NegativeConsentVerification(override var id: String? = null,
                                       @Serializable(LocalDateTimeIso8601Serializer::class)
                                       var verificationDate: LocalDateTime,
                                       var verified: Boolean
) : BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification"
        override val fhirId: String
            get() = "negativeConsentVerification"
        override val fhirName: String
            get() = "negativeConsentVerification"

    }
}
