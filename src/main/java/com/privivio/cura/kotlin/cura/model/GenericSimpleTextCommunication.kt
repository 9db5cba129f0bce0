/*
 * Represents one text message sent to a citizen: a required Payload with the text, the recipient,
 * the send time, and requestDetail pointing back to the GenericSimpleTextCommunicationRequest that
 * asked for it. The request and this message are separate entities joined only by that reference.
 * This class holds no link from the request to the message.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The GenericSimpleTextCommunication profile, a FHIR Communication. Its fields, their types and
 * which of them are required follow GenericSimpleTextCommunicationMapper, which reads and writes
 * them.
 */
@Serializable
data class GenericSimpleTextCommunication(
    override var id: Id = Id.create(fhirName),
    var payload: Payload,
    var recipient: Reference<CuraCitizen>,
    var requestDetail: Reference<GenericSimpleTextCommunicationRequest>,
    var sent: LocalDateTime,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Getter only; it is rebuilt from id on each access and is never written out by the
     * serializer.
     */
    val reference: Reference<GenericSimpleTextCommunication> get() = Reference(id)

    /**
     * Belongs to this class alone. The request class declares its own Payload of the same shape,
     * so text is carried over by building a new one, e.g.
     * GenericSimpleTextCommunication.Payload(content = requestPayload.content).
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/GenericSimpleTextCommunication"
        /**
         * Shared with the MedCom communication classes, so fhirId is needed to tell this profile
         * apart.
         */
        override val fhirName = "Communication"
        override val fhirId = "GenericSimpleTextCommunication"
    }
}
