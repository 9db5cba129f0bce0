/*
 * Models a citizen request as a mutable serializable value. Five fields have no default: code,
 * for, requester, status and type. The long tail of assessment, consent, representation, owner and
 * waiting-period details defaults to null. requester and subject are typed Reference<out Entity>,
 * so a reference to any Entity subtype can be stored, but code that reads them sees only an
 * Entity-typed reference. The companion also builds search conditions named after the for and
 * status fields.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.ReasonCompleted
import com.privivio.cura.kotlin.valuesets.RequestCitizenRepresentationType
import com.privivio.cura.kotlin.valuesets.RequestType
import com.privivio.cura.kotlin.valuesets.TaskStatus
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraRequest profile, a FHIR Basic. Its fields, their types and which of them are required
 * follow CuraRequestMapper, which reads and writes them.
 */
@Serializable
data class CuraRequest(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var `for`: Reference<CuraCitizen>,
    var requester: Reference<out Entity>,
    var status: TaskStatus,
    var type: RequestType,
    var activities: List<Coding>? = null,
    var agreements: String? = null,
    var attachment: List<Attachment>? = null,
    var attachmentData: List<RequestStructuredAttachmentData>? = null,
    var basedOn: Reference<FollowUpNote>? = null,
    var citizenComplies: Boolean? = null,
    var citizenHasRepresentation: Boolean? = null,
    var citizenInformed: Boolean? = null,
    var citizenReceivedGuidance: Boolean? = null,
    var citizenRepresentationType: RequestCitizenRepresentationType? = null,
    var citizenRightForRepresentation: Boolean? = null,
    var citizenWishes: String? = null,
    var clearCase: Boolean? = null,
    var comment: String? = null,
    var conditions: List<Coding>? = null,
    var consentConsidered: Boolean? = null,
    var contactInformation: String? = null,
    var diagnoses: List<CuraDiagnosisReason>? = null,
    var endDate: LocalDateTime? = null,
    var executiveMunicipalityConsidered: Boolean? = null,
    var guardianshipConsidered: Boolean? = null,
    var guardianshipNeedExamination: Boolean? = null,
    var guidance: String? = null,
    var mattersOfCollaboration: String? = null,
    var medicalDiagnosis: String? = null,
    var organizationOwner: Reference<CuraOrganization>? = null,
    var paymentMunicipalityConsidered: Boolean? = null,
    var powerOfAttorney: String? = null,
    var practitionerOwner: Reference<CuraPractitioner>? = null,
    var purpose: String? = null,
    var reason: String? = null,
    var reasonCompleted: ReasonCompleted? = null,
    var referredFrom: Coding? = null,
    var relevantInformation: String? = null,
    var requestDate: LocalDateTime? = null,
    var requests: String? = null,
    var subject: Reference<out Entity>? = null,
    var waitingPeriod: List<WaitingPeriod>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    // copy() keeps id unless a new one is passed, so a copied request yields a reference to the
    // same id as the original.
    val reference: Reference<CuraRequest> get() = Reference(id)

    // fhirName is "Basic", which several other profiles here share, so their default ids are all
    // created from the same name.
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraRequest"
        override val fhirName = "Basic"
        override val fhirId = "CuraRequest"

        // Declared as a getter, not a stored value, so every read builds a new ReferenceCondition
        // on "for". That name matches the for field, which is written in backticks because for is
        // a Kotlin keyword.
        val SP_FOR get() = ReferenceCondition("for")
        // Like SP_FOR, every read builds a new TokenCondition, here on "status". That is the field
        // holding the coded TaskStatus.
        val SP_STATUS get() = TokenCondition("status")
    }
}
