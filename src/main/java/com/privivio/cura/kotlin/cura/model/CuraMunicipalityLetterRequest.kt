/*
 * Models an outgoing municipality letter request as a FHIR CommunicationRequest for
 * kotlinx.serialization. Besides CuraEntity it implements IMedComCommunicationRequest; status,
 * subject, requestedOn and statusDetails fulfil that contract, so code typed against the interface
 * reads them directly. Requests can chain to further requests of the same class through
 * ccRecipientRequestReference and nextCommunicationMessageReference, and they point back to a
 * CuraMunicipalityReferral through referralSource. Only clinicalInformation, correction,
 * recipient, sender, status, subject and treatmentName are required.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraMunicipalityLetterRequest profile, a FHIR CommunicationRequest. Its fields, their types
 * and which of them are required follow CuraMunicipalityLetterRequestMapper, which reads and
 * writes them.
 */
@Serializable
data class CuraMunicipalityLetterRequest(
    override var id: Id = Id.create(fhirName),
    var clinicalInformation: ClinicalInformation,
    var correction: Boolean,
    var recipient: Reference<CuraExternalOrganization>,
    var sender: Reference<CuraOrganization>,
    override var status: CommunicationRequestStatusEnum,
    override var subject: Reference<CuraCitizen>,
    var treatmentName: String,
    var ccRecipientRequestReference: Reference<CuraMunicipalityLetterRequest>? = null,
    var communicationMessageCopy: Reference<CuraExternalOrganization>? = null,
    var consentProxyName: String? = null,
    var consentType: Coding? = null,
    var externalReference: List<MedcomExternalReference>? = null,
    var identifier: Identifier? = null,
    var isForCCRecipient: Boolean? = null,
    var nextCommunicationMessageReference: Reference<CuraMunicipalityLetterRequest>? = null,
    var payload: Payload? = null,
    var referralSource: Reference<CuraMunicipalityReferral>? = null,
    var relatives: List<Reference<out Entity>>? = null,
    override var requestedOn: LocalDateTime? = null,
    override var statusDetails: String? = null,
    var treatmentPeriod: Period? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComCommunicationRequest {

    /**
     * This is the type that ccRecipientRequestReference and nextCommunicationMessageReference on
     * another request hold. It is rebuilt from the current id on every read and, having no backing
     * field, it is not serialized.
     */
    val reference: Reference<CuraMunicipalityLetterRequest> get() = Reference(id)

    /**
     * This is a separate type from CuraMunicipalityLetter.Payload despite having the same shape,
     * so payload content cannot be assigned across the two without building a new object.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * Code that takes an EntityCompanion gets these values when it is given the class name as a
     * value.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraMunicipalityLetterRequest"
        /**
         * This differs from the Communication type used by CuraMunicipalityLetter, so a request
         * and the letter it produces are different resource types that are linked only through
         * references.
         */
        override val fhirName = "CommunicationRequest"
        override val fhirId = "CuraMunicipalityLetterRequest"
    }
}
