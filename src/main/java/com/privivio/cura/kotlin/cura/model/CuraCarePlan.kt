/*
 * Holds one care plan for a citizen. caseType, name and paragraph are required Strings, passed
 * along with period, status and subject. Activity configurations, delayedStart,
 * deliveryInstructions2, followUpDate, the organisation references and the transportation fields
 * all start as null. transportationRight and transportationRightAllowed are nullable Booleans, so
 * each can be true, false or unset. The companion adds a status token condition, a subject
 * reference condition and an include that follows supplier.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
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
import com.privivio.cura.kotlin.valuesets.dstu2.CarePlanStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraCarePlan profile, a FHIR CarePlan. Its fields, their types and which of them are
 * required follow CuraCarePlanMapper, which reads and writes them.
 */
@Serializable
data class CuraCarePlan(
    override var id: Id = Id.create(fhirName),
    var caseType: String,
    var name: String,
    var paragraph: String,
    var period: Period,
    var status: CarePlanStatusEnum,
    var subject: Reference<CuraCitizen>,
    var activityConfigurations: List<CuraPathwayActivityConfiguration>? = null,
    var citizenFacedName: String? = null,
    var delayedStart: CuraDelayedReason? = null,
    var deliveryInstructions2: Reference<DeliveryInstructions2>? = null,
    var description: String? = null,
    var followUpDate: LocalDateTime? = null,
    var informationAboutTransportation: Coding? = null,
    var reasonCompleted: CodeableConcept? = null,
    var referredFrom: String? = null,
    var remark: String? = null,
    var responsibleFollowupOrganization: Reference<CuraOrganization>? = null,
    var supplier: Reference<CuraOrganization>? = null,
    var transportationArrangementDirections: Coding? = null,
    var transportationComment: String? = null,
    var transportationPickup: Coding? = null,
    var transportationProvider: Coding? = null,
    var transportationRight: Boolean? = null,
    var transportationRightAllowed: Boolean? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Recomputed from id on each read, with no backing field, so equality and serialization leave
     * it out.
     */
    val reference: Reference<CuraCarePlan> get() = Reference(id)

    /**
     * Besides the EntityCompanion strings, it holds one include and two search conditions.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraCarePlan"
        // CarePlan is the fhirName, and it also opens the include path below.
        override val fhirName = "CarePlan"
        override val fhirId = "CuraCarePlan"

        // The path joins the fhirName CarePlan with the supplier field, which is a reference to
        // CuraOrganization; a new SearchInclude is built per access.
        val INCLUDE_SUPPLIER get() = SearchInclude("CarePlan:supplier")
        // Token condition on status, whose values here come from CarePlanStatusEnum.
        val SP_STATUS get() = TokenCondition("status")
        // Reference condition on subject, rebuilt on each read.
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
