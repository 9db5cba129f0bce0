/*
 * Holds one chat message as a serializable data class. Constructor parameters without defaults
 * (payload, recipient, requestDetail, sender, sent and subject) must always be supplied, and
 * kotlinx.serialization also requires them in input. The nullable ones default to null and may be
 * absent. requestDetail ties the message to its CuraChat, and reference turns the message's own id
 * into a typed Reference.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraChatMessage profile, a FHIR Communication. Its fields, their types and which of them are
 * required follow CuraChatMessageMapper, which reads and writes them.
 */
@Serializable
data class CuraChatMessage(
    override var id: Id = Id.create(fhirName),
    var payload: Payload,
    var recipient: Reference<CuraEntity>,
    var requestDetail: Reference<CuraChat>,
    var sender: Reference<CuraEntity>,
    var sent: LocalDateTime,
    var subject: Reference<CuraCitizen>,
    var instantiatesUri: Uri? = null,
    var linkTitle: String? = null,
    var received: LocalDateTime? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built from the current id on every read, so it follows any later reassignment of id. Having
     * no backing field, it is left out of serialization, and being outside the constructor, it is
     * left out of equals, hashCode and copy.
     */
    val reference: Reference<CuraChatMessage> get() = Reference(id)

    /**
     * The message text lives in this nested element, which has its own optional element id.
     * content is required whenever a Payload exists.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * The companion object is the class's EntityCompanion, and the default id comes from Id.create
     * with its fhirName. That default is evaluated anew for each construction or decode that lacks
     * an id.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraChatMessage"
        override val fhirName = "Communication"
        override val fhirId = "CuraChatMessage"
    }
}
