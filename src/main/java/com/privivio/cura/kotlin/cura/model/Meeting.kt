package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateSerializer
import kotlinx.serialization.Serializable

/**
 * Round-trips through MeetingMapper as a FHIR extension set; date, participantNames and type are
 * required, so a Meeting can never be built without them.
 */
@Serializable
data class Meeting(
        override var id: String? = null,

        @Serializable(with = LocalDateSerializer::class)
        var date: LocalDate,

        var participantNames: String,
        var type: CodeableConcept) :
        BasicElement {

    /**
     * The profile URL here is the prefix of every extension url MeetingMapper reads and writes.
     */
    companion object : EntityCompanion {
        override fun getFhirProfile(): String {
            return "http://curafhir.dk/x/FollowUpNote/meeting"
        }

        override fun getFhirName(): String {
            return "meeting"
        }

        override fun getFhirId(): String {
            return "meeting"
        }
    }
}
