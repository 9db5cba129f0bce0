/*
 * Holds one granted procedure request for a citizen as a mutable, serializable record. Only
 * activityCategory, caseType, code, planningSystem, status and subject lack defaults, so these six
 * are the minimum to build or decode one. The other fields start as null, and id defaults to
 * Id.create with the companion's fhirName. The nullable Boolean flags each have three states:
 * true, false and unset. As a data class with var fields, its equals and hashCode cover every
 * constructor field, so changing a field of a record held as a key in a hash-based set or map
 * breaks lookups of it.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Annotation
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.ActivityCategoryValueSet
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet
import com.privivio.cura.kotlin.valuesets.ActivityRateUnitEnum
import com.privivio.cura.kotlin.valuesets.PlanningSystemValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraGrantedProcedureRequest profile, a FHIR ProcedureRequest. Its fields, their types and
 * which of them are required follow CuraGrantedProcedureRequestMapper, which reads and writes
 * them.
 */
@Serializable
data class CuraGrantedProcedureRequest(
    override var id: Id = Id.create(fhirName),
    var activityCategory: ActivityCategoryValueSet,
    var caseType: String,
    var code: CodeableConcept,
    var planningSystem: PlanningSystemValueSet,
    var status: ProcedureRequestStatusEnum,
    var subject: Reference<CuraCitizen>,
    var activityPackageContents: List<ActivityPackageContents>? = null,
    var activityRate: Reference<CuraActivityRate>? = null,
    var aid: Aid? = null,
    var amountType: List<AmountType>? = null,
    var attachment: Attachment? = null,
    var citizenFacedName: String? = null,
    var competency: ActivityCompetenceLevelValueSet? = null,
    var configuredGroupSessionActivities: List<String>? = null,
    var configuredSubservices: List<String>? = null,
    var curaDelayedReason: CuraDelayedReason? = null,
    var curaDeliveryInstructions: List<CuraDeliveryInstructions>? = null,
    var curaGrantedDraftValues: CuraGrantedDraftValues? = null,
    var curaSupplierDistribution: List<CuraSupplierDistribution>? = null,
    var dateRecorded: LocalDateTime? = null,
    var debtor: Coding? = null,
    var decisiveFactor: List<Coding>? = null,
    var delegationAllowed: Boolean? = null,
    var desiredObservationURI: List<Uri>? = null,
    var executiveMunicipality: Coding? = null,
    var followUpDate: LocalDateTime? = null,
    var groupSessionActivities: List<CodeableConcept>? = null,
    var groupSessionDSTReportingValue: Coding? = null,
    var householdService: Boolean? = null,
    var householdServiceAllowed: Boolean? = null,
    var identifier: List<Identifier>? = null,
    var informationAboutTransportation: Coding? = null,
    var legalParagraph: String? = null,
    var minimumCompetency: ActivityCompetenceLevelValueSet? = null,
    var needsConsent: Boolean? = null,
    var notes: Annotation? = null,
    var onWaitingList: Boolean? = null,
    var orderedOn: LocalDateTime? = null,
    var pathway: Reference<CuraCarePlan>? = null,
    var paymentMunicipality: Coding? = null,
    var performer: Reference<CuraOrganization>? = null,
    var period: Period? = null,
    var previousOrderedVersions: List<Int>? = null,
    var price: Double? = null,
    var primaryTargetGroup: Coding? = null,
    var providerGroupName: String? = null,
    var rate: Double? = null,
    var rateLevel: Coding? = null,
    var rateUnit: ActivityRateUnitEnum? = null,
    var reasonCompleted: CodeableConcept? = null,
    var referredBy: String? = null,
    var remark: String? = null,
    var responsibleFollowupOrganization: Reference<CuraOrganization>? = null,
    var selectedObservationURI: List<Uri>? = null,
    var serviceVariant: CodeableConcept? = null,
    var showDecisiveFactor: Boolean? = null,
    var showPrices: Boolean? = null,
    var showRateLevel: Boolean? = null,
    var showTargetGroup: Boolean? = null,
    var sksCodeConfigs: List<SksCodeConfig>? = null,
    var subservice: List<CodeableConcept>? = null,
    var supplierType: Coding? = null,
    var targetGroup: List<Coding>? = null,
    var transportationArrangementDirections: Coding? = null,
    var transportationComment: String? = null,
    var transportationPickup: Coding? = null,
    var transportationProvider: Coding? = null,
    var transportationRight: Boolean? = null,
    var transportationRightAllowed: Boolean? = null,
    var waitingListComment: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    // Each read builds a Reference from the current id. As a getter with no backing field, it is
    // not serialized.
    val reference: Reference<CuraGrantedProcedureRequest> get() = Reference(id)

    // Besides the three EntityCompanion names, the companion exposes search parts as getters, so
    // callers get a new object on every access and no instance is shared between them.
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraGrantedProcedureRequest"
        // Matches the ProcedureRequest prefix written into both include strings below; changing
        // one leaves it out of step with the others.
        override val fhirName = "ProcedureRequest"
        override val fhirId = "CuraGrantedProcedureRequest"

        // A SearchInclude whose string pairs the ProcedureRequest type with the
        // CuraSupplierDistribution.supplier path, matching the curaSupplierDistribution list on
        // this class.
        val INCLUDE_CURASUPPLIERDISTRIBUTION_SUPPLIER get() = SearchInclude("ProcedureRequest:CuraSupplierDistribution.supplier")
        // Pairs the ProcedureRequest type with performer, the field that holds a
        // Reference<CuraOrganization>.
        val INCLUDE_PERFORMER get() = SearchInclude("ProcedureRequest:performer")
        // Token condition on activityCategory, which the class requires and types as
        // ActivityCategoryValueSet.
        val SP_ACTIVITYCATEGORY get() = TokenCondition("activityCategory")
        // Reference condition on pathway, which the class holds as a nullable
        // Reference<CuraCarePlan>.
        val SP_PATHWAY get() = ReferenceCondition("pathway")
        // Token condition on status, the required ProcedureRequestStatusEnum field.
        val SP_STATUS get() = TokenCondition("status")
        // Reference condition on subject, the required citizen reference.
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
