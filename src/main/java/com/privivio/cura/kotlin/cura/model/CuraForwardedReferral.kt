/*
 * Holds one forwarded referral as a mutable, serializable record. Only payload, sent and subject
 * have no default, so they must be given; the other fields are nullable and start as null. When no
 * id is passed, including when kotlinx.serialization decodes input that has none, the id comes
 * from Id.create called with the companion's fhirName. Other entities point at the record through
 * reference, and the companion supplies the profile, type and id names.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraForwardedReferral profile, a FHIR Communication. Its fields, their types and which of
 * them are required follow CuraForwardedReferralMapper, which reads and writes them.
 */
@Serializable
data class CuraForwardedReferral(
    override var id: Id = Id.create(fhirName),
    var payload: Payload,
    var sent: LocalDateTime,
    var subject: Reference<CuraCitizen>,
    var identifier: List<Identifier>? = null,
    var recipient: Reference<CuraExternalOrganization>? = null,
    var requestDetail: Reference<out Entity>? = null,
    var sender: Reference<CuraOrganization>? = null,
    var senderDetails: SenderDetails? = null,
    var status: CommunicationStatusEnum? = null,
    var statusDetails: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built anew on every read from the current id, so reassigning id changes what later reads
     * point at.
     */
    val reference: Reference<CuraForwardedReferral> get() = Reference(id)

    /**
     * Wraps the required content string; the element id may stay null.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraForwardedReferral"
        /**
         * CuraForwardedRehabilitationPlan uses the same value, so only fhirProfile and fhirId tell
         * the two apart.
         */
        override val fhirName = "Communication"
        override val fhirId = "CuraForwardedReferral"
    }
}
