/*
 * Requests an emergency municipality letter from a CuraOrganization to an external organisation
 * about a citizen. Clinical information, a correction flag and a treatment name are required.
 * Status, subject, requestedOn and statusDetails are overrides from IMedComCommunicationRequest,
 * which MedcomCareCommunicationComReq also implements. Two fields, ccRecipientRequestReference and
 * nextCommMsgRef, point at other requests of this same class, so requests can form links among
 * themselves. referralSource can point at a MedComEmergencyMunicipalityReferral.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraRelatedPerson
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The MedComEmergencyMunicipalityLetterReq profile, a FHIR CommunicationRequest. Its fields, their
 * types and which of them are required follow MedComEmergencyMunicipalityLetterReqMapper, which
 * reads and writes them.
 */
@Serializable
data class MedComEmergencyMunicipalityLetterReq(
    override var id: Id = Id.create(fhirName),
    var clinicalInformation: ClinicalInformation,
    var correction: Boolean,
    var recipient: Reference<CuraExternalOrganization>,
    var sender: Reference<CuraOrganization>,
    override var status: CommunicationRequestStatusEnum,
    override var subject: Reference<CuraCitizen>,
    var treatmentName: String,
    var ccRecipientRequestReference: Reference<MedComEmergencyMunicipalityLetterReq>? = null,
    var commMsgCopy: Reference<CuraExternalOrganization>? = null,
    var consentProxyName: String? = null,
    var consentType: Coding? = null,
    var extRef: List<MedcomEmergencyExternalReference>? = null,
    var identifier: Identifier? = null,
    var isForCCRecipient: Boolean? = null,
    var nextCommMsgRef: Reference<MedComEmergencyMunicipalityLetterReq>? = null,
    var payload: Payload? = null,
    var referralSource: Reference<MedComEmergencyMunicipalityReferral>? = null,
    var relatives: List<Reference<CuraRelatedPerson>>? = null,
    override var requestedOn: LocalDateTime? = null,
    override var statusDetails: String? = null,
    var treatmentPeriod: Period? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComCommunicationRequest {

    /**
     * The value to place in another request's ccRecipientRequestReference or nextCommMsgRef. It is
     * recomputed from id on each read and never serialized. Data-class equality uses the
     * constructor fields, including id and meta, but not this getter.
     */
    val reference: Reference<MedComEmergencyMunicipalityLetterReq> get() = Reference(id)

    /**
     * Optional for a request, while the sent MedComEmergencyMunicipalityLetter requires its own
     * Payload type. Copying the text across therefore means building a new Payload from content.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * No search conditions; the companion only names the resource and profile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq"
        /**
         * The same base name as the generic text and care communication requests, so fhirId is
         * what picks this profile.
         */
        override val fhirName = "CommunicationRequest"
        override val fhirId = "MedComEmergencyMunicipalityLetterReq"
    }
}
