/*
 * Describes a text message to a citizen tied to an appointment. appointment, appointmentVersion, a
 * single identifier, recipient and a ModificationMessageType are required, while the scheduled and
 * executed times, payload and status are optional. appointmentVersion is an Int kept beside the
 * appointment reference, not inside it, so changing one leaves the other as it was.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ModificationMessageType
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraSimpleTextCommunicationRequest profile, a FHIR CommunicationRequest. Its fields, their
 * types and which of them are required follow CuraSimpleTextCommunicationRequestMapper, which
 * reads and writes them.
 */
@Serializable
data class CuraSimpleTextCommunicationRequest(
    override var id: Id = Id.create(fhirName),
    var appointment: Reference<CuraAppointment>,
    var appointmentVersion: Int,
    var identifier: Identifier,
    var recipient: Reference<CuraCitizen>,
    var type: ModificationMessageType,
    var executed: LocalDateTime? = null,
    var payload: Payload? = null,
    var scheduled: LocalDateTime? = null,
    var status: CommunicationRequestStatusEnum? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    val reference: Reference<CuraSimpleTextCommunicationRequest> get() = Reference(id)

    /**
     * The payload itself may be null on the request, but when one is present its content is
     * required.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * fhirName is "CommunicationRequest", unlike the "Communication" of
     * CuraSimpleTextCommunication, so the two classes pass different names to Id.create.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraSimpleTextCommunicationRequest"
        override val fhirName = "CommunicationRequest"
        override val fhirId = "CuraSimpleTextCommunicationRequest"
    }
}
