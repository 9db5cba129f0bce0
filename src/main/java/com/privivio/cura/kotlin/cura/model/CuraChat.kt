package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * The CuraChat profile, a FHIR CommunicationRequest. Its fields, their types and which of them are
 * required follow CuraChatMapper, which reads and writes them.
 */
@Serializable
data class CuraChat(
    override var id: Id = Id.create(fhirName),
    var lastMessage: Reference<CuraChatMessage>,
    var recipient: List<Reference<out Entity>>,
    var subject: Reference<CuraCitizen>,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Computed from the current id on each access. A copy() made without a new id yields an equal
     * reference.
     */
    val reference: Reference<CuraChat> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraChat"
        // Shared with CuraCommunicationRequest, CuraDTLetterCommunicationRequest and
        // CuraDischargeSummaryCommunicationRequest, so only fhirProfile and fhirId tell these
        // profiles apart.
        override val fhirName = "CommunicationRequest"
        override val fhirId = "CuraChat"
    }
}
