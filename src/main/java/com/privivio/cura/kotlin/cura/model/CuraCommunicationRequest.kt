/*
 * Carries a broad communication request about a citizen, in which only status, subject and type
 * are required. Many nullable fields hold references to services, auxiliaries, conditions,
 * medication, allergies and relatives, along with free-text comments, scheduling times and sender
 * and recipient organizations. status, subject, requestedOn and statusDetails are marked override
 * to fill supertype members. CuraDischargeSummaryCommunicationRequest overrides the same four, so
 * code typed to a supertype both share can read them from either class. The companion's SP_TYPE
 * lets searches filter on type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraRelatedPerson
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.ClinicalEmailStatusValueSet
import com.privivio.cura.kotlin.valuesets.CommunicationRequestTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraCommunicationRequest profile, a FHIR CommunicationRequest. Its fields, their types and
 * which of them are required follow CuraCommunicationRequestMapper, which reads and writes them.
 */
@Serializable
data class CuraCommunicationRequest(
    override var id: Id = Id.create(fhirName),
    override var status: CommunicationRequestStatusEnum,
    override var subject: Reference<CuraCitizen>,
    var type: CommunicationRequestTypeValueSet,
    var automatic: Boolean? = null,
    var auxiliaries: List<Reference<CuraGrantedProcedureRequest>>? = null,
    var auxiliariesComment: String? = null,
    var category: CodeableConcept? = null,
    var causeOfAdmission: String? = null,
    var consentProxyName: String? = null,
    var consentType: Coding? = null,
    var contactInformation: List<Reference<CuraOrganization>>? = null,
    var conversationIdentifier: String? = null,
    var depotMedication: String? = null,
    var dosisDispensed: Boolean? = null,
    var drugAllergyFlag: Reference<CuraDrugAllergyFlag>? = null,
    var drugAllergyIntolerance: Reference<CuraDrugAllergyIntolerance>? = null,
    var emailStatus: ClinicalEmailStatusValueSet? = null,
    var functioningConditions: List<Reference<CuraFunctioningCondition>>? = null,
    var futureSendDate: LocalDateTime? = null,
    var generalPractitioner: Reference<CuraExternalOrganization>? = null,
    var handledComment: String? = null,
    var healthConditions: List<Reference<CuraHealthCondition>>? = null,
    var identifier: List<Identifier>? = null,
    var informedList: List<Reference<CuraRelatedPerson>>? = null,
    var localMedication: List<Reference<CuraMedicationOrder>>? = null,
    var medicineComment: String? = null,
    var medicineResponsiblity: Boolean? = null,
    var medium: List<CodeableConcept>? = null,
    var observation: Reference<CuraDynamicObservation>? = null,
    var payload: List<Payload>? = null,
    var pnAdministration: List<Reference<CuraMedicationAdministration>>? = null,
    var preferredPharmacy: Reference<CuraExternalOrganization>? = null,
    var priority: CodeableConcept? = null,
    var reason: List<CodeableConcept>? = null,
    var recipient: Reference<CuraExternalOrganization>? = null,
    var relatives: List<Reference<CuraRelatedPerson>>? = null,
    var relativesComment: String? = null,
    override var requestedOn: LocalDateTime? = null,
    var requester: Reference<CuraPractitioner>? = null,
    var riskOfContagion: String? = null,
    var scheduledPeriod: Period? = null,
    var scheduledDateTime: LocalDateTime? = null,
    var sender: Reference<CuraOrganization>? = null,
    var services: List<Reference<CuraGrantedProcedureRequest>>? = null,
    var servicesComment: String? = null,
    override var statusDetails: String? = null,
    var subjectTitle: String? = null,
    var topicID: String? = null,
    var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComCommunicationRequest {

    // Rebuilt from id on every access, so it follows changes to id. With no backing field, it
    // stays out of the serialized output.
    val reference: Reference<CuraCommunicationRequest> get() = Reference(id)

    // Unlike CuraClinicalEmail and CuraChatMessage, this request holds a list of payloads. It may
    // therefore carry several text parts, none in an empty list, or null when absent.
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    // Besides the EntityCompanion names, the companion adds a type search condition.
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraCommunicationRequest"
        /**
         * CuraChat, CuraDTLetterCommunicationRequest and CuraDischargeSummaryCommunicationRequest
         * use the same fhirName, so fhirId or fhirProfile is what distinguishes these classes.
         */
        override val fhirName = "CommunicationRequest"
        override val fhirId = "CuraCommunicationRequest"

        /**
         * Token condition on the type parameter, matching the required type field. Each read
         * builds a new condition object.
         */
        val SP_TYPE get() = TokenCondition("type")
    }
}
