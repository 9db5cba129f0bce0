/*
 * Models a hospital's notification that a treatment ended, as a FHIR Communication for
 * kotlinx.serialization. Through IMedComIncomingCommunication, its received, sent, subject, sender
 * and topicID are available to code shared with the other incoming messages. Only payload,
 * received, sent and subject are required. admissionDate, treatmentEndedDate and
 * treatmentResumedDate are all optional and independent, and nothing here enforces any order among
 * them.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraNotificationOfEndedTreatment profile, a FHIR Communication. Its fields, their types and
 * which of them are required follow CuraNotificationOfEndedTreatmentMapper, which reads and writes
 * them.
 */
@Serializable
data class CuraNotificationOfEndedTreatment(
    override var id: Id = Id.create(fhirName),
    var payload: Payload,
    override var received: LocalDateTime,
    override var sent: LocalDateTime,
    override var subject: Reference<CuraCitizen>,
    var admissionDate: LocalDateTime? = null,
    var identifier: List<Identifier>? = null,
    var recipient: Reference<CuraExternalOrganization>? = null,
    override var sender: Reference<CuraExternalOrganization>? = null,
    var senderDetails: SenderDetails? = null,
    override var topicID: String? = null,
    var treatmentEndedDate: LocalDateTime? = null,
    var treatmentResumedDate: LocalDateTime? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComIncomingCommunication {

    /**
     * Rebuilt from the current id on every read. Having no backing field, it is left out of
     * serialization, and as a non-constructor property it is left out of equals.
     */
    val reference: Reference<CuraNotificationOfEndedTreatment> get() = Reference(id)

    /**
     * Nested under CuraNotificationOfEndedTreatment, so it does not match other profiles' Payload
     * types even though the shape is the same.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * Code written against EntityCompanion gets these constants when given the class name as a
     * value.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraNotificationOfEndedTreatment"
        override val fhirName = "Communication"
        override val fhirId = "CuraNotificationOfEndedTreatment"
    }
}
