/*
 * Holds one request to forward a MedComEmergencyMunicipalityReferral, which originalCommunication
 * points at. recipient is a CuraExternalOrganization, sender a CuraOrganization and requester a
 * CuraPractitioner; all are required together with requestedOn, status and subject. requestedOn,
 * status, subject and statusDetails are marked override because IMedComCommunicationRequest
 * declares them, so code using that interface reads them without knowing this class. relatives
 * accepts references to any Entity subtype, while the other three forward requests here restrict
 * them to CuraRelatedPerson.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraForwardEmergencyMunicipalityReferral profile, a FHIR CommunicationRequest. Its fields,
 * their types and which of them are required follow
 * CuraForwardEmergencyMunicipalityReferralMapper, which reads and writes them.
 */
@Serializable
data class CuraForwardEmergencyMunicipalityReferral(
    override var id: Id = Id.create(fhirName),
    var originalCommunication: Reference<MedComEmergencyMunicipalityReferral>,
    var recipient: Reference<CuraExternalOrganization>,
    override var requestedOn: LocalDateTime,
    var requester: Reference<CuraPractitioner>,
    var sender: Reference<CuraOrganization>,
    override var status: CommunicationRequestStatusEnum,
    override var subject: Reference<CuraCitizen>,
    var handledComment: String? = null,
    var identifier: Identifier? = null,
    var payload: Payload? = null,
    var relatives: List<Reference<out Entity>>? = null,
    override var statusDetails: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComCommunicationRequest {

    /**
     * Computed from id on every read; assigning a new id changes it for later reads.
     */
    val reference: Reference<CuraForwardEmergencyMunicipalityReferral> get() = Reference(id)

    /**
     * Holds one required content string with its own nullable element id. The request has at most
     * one payload, and null means none.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * fhirName "CommunicationRequest" is shared by all four forward-request classes here; only
     * fhirId and fhirProfile differ.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraForwardEmergencyMunicipalityReferral"
        override val fhirName = "CommunicationRequest"
        override val fhirId = "CuraForwardEmergencyMunicipalityReferral"
    }
}
