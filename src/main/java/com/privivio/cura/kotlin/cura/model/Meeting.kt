/*
 * Holds one meeting record: its date, the participant names as a single string and a coded type.
 * The date is serialized as an ISO-8601 string, and the companion supplies the FHIR identifiers
 * for the entity.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class Meeting(
        override var id: String? = null,

        @Serializable(with = LocalDateIso8601Serializer::class)
        var date: LocalDate,

        var participantNames: String,
        var type: CodeableConcept) :
        BasicElement {

    /**
     * Each getter returns a fixed string, so every Meeting reports the same profile, name and id.
     * fhirName and fhirId are the same value.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/FollowUpNote/meeting"

        override val fhirName: String
            get() = "meeting"

        override val fhirId: String
            get() = "meeting"
    }
}
