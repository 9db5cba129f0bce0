/*
 * Models one municipality letter as a FHIR Communication that kotlinx.serialization can encode and
 * decode. A new instance takes its id from Id.create, called with the companion's resource type
 * name, and the reference getter wraps that id so other resources can point at the letter. Every
 * field except received, statusDetails and meta has no default, so both constructor calls and
 * decoded input must supply them.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraMunicipalityLetter profile, a FHIR Communication. Its fields, their types and which of
 * them are required follow CuraMunicipalityLetterMapper, which reads and writes them.
 */
@Serializable
data class CuraMunicipalityLetter(
    override var id: Id = Id.create(fhirName),
    var identifier: List<Identifier>,
    var payload: Payload,
    var recipient: Reference<CuraExternalOrganization>,
    var requestDetail: Reference<CuraEntity>,
    var sender: Reference<CuraOrganization>,
    var sent: LocalDateTime,
    var status: CommunicationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var received: LocalDateTime? = null,
    var statusDetails: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built afresh from the current id on each read, so it follows any reassignment of id. It has
     * no backing field, so it is not serialized, and it takes no part in equals, hashCode or copy.
     */
    val reference: Reference<CuraMunicipalityLetter> get() = Reference(id)

    /**
     * Being nested, its type is CuraMunicipalityLetter.Payload, which is separate from the
     * same-shaped Payload classes of other profiles. Its id is a plain nullable String, not an Id.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * The companion implements EntityCompanion, so the class name used as a value hands these
     * constants to code that works on any profile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraMunicipalityLetter"
        override val fhirName = "Communication"
        override val fhirId = "CuraMunicipalityLetter"
    }
}
