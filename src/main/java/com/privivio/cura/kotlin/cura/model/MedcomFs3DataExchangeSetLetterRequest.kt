/*
 * Holds a request for a data exchange set letter as a FHIR CommunicationRequest in the
 * MedcomFs3DataExchangeSetLetterRequest profile. recipient, requests, sender, status and subject
 * must be given, and everything else defaults to null, including payload and a single identifier
 * rather than a list. Most optional fields are lists of references to the Cura assessments,
 * conditions, goals, observations, activities, mappings and relatives the request carries. status,
 * subject, requestedOn and statusDetails override members of CuraEntity or
 * IMedComCommunicationRequest, so code working through those types can read them.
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
import com.privivio.cura.kotlin.core.model.CuraRelatedPerson
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The MedcomFs3DataExchangeSetLetterRequest profile, a FHIR CommunicationRequest. Its fields,
 * their types and which of them are required follow MedcomFs3DataExchangeSetLetterRequestMapper,
 * which reads and writes them.
 */
@Serializable
data class MedcomFs3DataExchangeSetLetterRequest(
    override var id: Id = Id.create(fhirName),
    var recipient: Reference<CuraExternalOrganization>,
    var requests: List<Reference<CuraRequest>>,
    var sender: Reference<CuraOrganization>,
    override var status: CommunicationRequestStatusEnum,
    override var subject: Reference<CuraCitizen>,
    var activities: List<Reference<CuraGrantedProcedureRequest>>? = null,
    var clinicalImpression: Reference<CuraClinicalImpressionResult>? = null,
    var coAddressComment: String? = null,
    var consentProxyName: String? = null,
    var consentType: Coding? = null,
    var diagnoses: List<Reference<CuraDiagnosisCondition>>? = null,
    var functioningConditions: List<Reference<CuraFunctioningCondition>>? = null,
    var functioningGoals: List<Reference<CuraFunctioningGoal>>? = null,
    var generalInformation: Reference<CuraGeneralAssessment>? = null,
    var handledComment: String? = null,
    var healthConditions: List<Reference<CuraHealthCondition>>? = null,
    var healthGoals: List<Reference<CuraHealthGoal>>? = null,
    var identifier: Identifier? = null,
    var mappings: List<Reference<CuraConditionActivityMapping>>? = null,
    var observations: List<Reference<CuraDynamicObservation>>? = null,
    var payload: Payload? = null,
    var relatives: List<Reference<CuraRelatedPerson>>? = null,
    var relativesComment: String? = null,
    override var requestedOn: LocalDateTime? = null,
    var requester: Reference<CuraPractitioner>? = null,
    override var statusDetails: String? = null,
    var topicID: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComCommunicationRequest {

    // Not stored: it is rebuilt from the current id on each read, so it has no backing field and
    // is not serialized.
    val reference: Reference<MedcomFs3DataExchangeSetLetterRequest> get() = Reference(id)

    // Optional here, unlike the payload of MedcomFs3DataExchangeSetLetter; when present, content
    // is required.
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    // fhirName CommunicationRequest is what the default id is created from, unlike the
    // Communication used by the letter types.
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/MedcomFs3DataExchangeSetLetterRequest"
        override val fhirName = "CommunicationRequest"
        override val fhirId = "MedcomFs3DataExchangeSetLetterRequest"
    }
}
