/*
 * Holds one letter of a care communication thread as a FHIR Communication in the
 * MedcomCareCommunicationLetter profile. The constructor takes the required values first and the
 * nullable optional ones after, each defaulting to null, with meta last; callers should use named
 * arguments, since the order carries no meaning. reference wraps the current id in a typed
 * Reference, the nested Payload carries the letter body, and the companion supplies the profile
 * url and the resource type that the default id is created from.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.CareCommunicationType
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The MedcomCareCommunicationLetter profile, a FHIR Communication. Its fields, their types and
 * which of them are required follow MedcomCareCommunicationLetterMapper, which reads and writes
 * them.
 */
@Serializable
data class MedcomCareCommunicationLetter(
    override var id: Id = Id.create(fhirName),
    var careCommunicationThreadId: String,
    var careCommunicationType: CareCommunicationType,
    var category: CodeableConcept,
    var identifier: List<Identifier>,
    var messageSegment: Reference<MedcomCareCommunicationMessageSegment>,
    var payload: Payload,
    var recipient: Reference<CuraExternalOrganization>,
    var requestDetail: Reference<CuraEntity>,
    var sender: Reference<CuraOrganization>,
    var sent: LocalDateTime,
    var status: CommunicationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var attachments: List<Reference<MedcomCareCommunicationAtchSeg>>? = null,
    var careCommunicationSubject: String? = null,
    var previousMessageSegments: List<Reference<MedcomCareCommunicationMessageSegment>>? = null,
    var specificRecipient: String? = null,
    var specificSender: String? = null,
    var statusDetails: String? = null,
    var structuredSpecificRecipient: StructuredSpecificRecipient? = null,
    var structuredSpecificSender: StructuredSpecificSender? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Computed from the current id on every read and stored nowhere, so reassigning id changes
     * every later reference; having no backing field, it is left out of serialization.
     */
    val reference: Reference<MedcomCareCommunicationLetter> get() = Reference(id)

    /**
     * Body of the letter: content is required and id is the optional element id. It is a separate
     * type from the equally shaped Payload classes of the other Medcom types, so values can't be
     * passed between them.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * fhirName is also what the default id is created from, so changing it changes the id of every
     * letter built without one.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/MedcomCareCommunicationLetter"
        override val fhirName = "Communication"
        override val fhirId = "MedcomCareCommunicationLetter"
    }
}
