/*
 * Holds a home care observation letter as a FHIR Communication in the
 * MedcomHomeCareObservationLetter profile. author, authorRole, recipient, requestDetail, sender,
 * status and subject are required, and the remaining fields default to null. It carries the same
 * fields as MedcomHomeCareObservationComReq plus the required requestDetail, a reference to a
 * CuraEntity, and its status uses CommunicationStatusEnum instead of the request status set.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The MedcomHomeCareObservationLetter profile, a FHIR Communication. Its fields, their types and
 * which of them are required follow MedcomHomeCareObservationLetterMapper, which reads and writes
 * them.
 */
@Serializable
data class MedcomHomeCareObservationLetter(
    override var id: Id = Id.create(fhirName),
    var author: Reference<CuraPractitioner>,
    var authorRole: Coding,
    var recipient: Reference<CuraExternalOrganization>,
    var requestDetail: Reference<CuraEntity>,
    var sender: Reference<CuraOrganization>,
    var status: CommunicationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var consentProxyName: String? = null,
    var consentType: Coding? = null,
    var handledComment: String? = null,
    var identifier: List<Identifier>? = null,
    var observation: Reference<CuraDynamicObservation>? = null,
    var payload: Payload? = null,
    var requestedOn: LocalDateTime? = null,
    var sent: LocalDateTime? = null,
    var statusDetails: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built from the current id each time it is read; without a backing field, it is not
     * serialized.
     */
    val reference: Reference<MedcomHomeCareObservationLetter> get() = Reference(id)

    /**
     * The letter body, optional on the letter, but content is required once a Payload exists.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * fhirName Communication is what the default id is created from.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/MedcomHomeCareObservationLetter"
        override val fhirName = "Communication"
        override val fhirId = "MedcomHomeCareObservationLetter"
    }
}
