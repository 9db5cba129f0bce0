/*
 * Models an aid requisition as a serializable data class that is stored as a generic "Basic"
 * resource and marked by a fixed code coding. Constructor parameters without defaults are the
 * fields a caller must always supply. The nullable ones default to null, and many of them link to
 * other depot entities through Reference. The companion object supplies the resource metadata and
 * builds search conditions and include directives by parameter name. The reference property wraps
 * the current id for other entities to point at this one.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Annotation
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionDeliveryDateOptionValueSet
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionDeliveryOptionValueSet
import com.privivio.cura.kotlin.depot.valuesets.RequestIntent
import com.privivio.cura.kotlin.depot.valuesets.TaskStatus
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer at compile time, so every property type here,
 * including the value sets, Reference and UInt, must itself be serializable or the build fails.
 */
@Serializable
data class AidRequisition(
    override var id: Id = Id.create(fhirName),
    var acute: Boolean,
    var address: CuraAddress,
    var callBeforeArrival: Boolean,
    val code: CodeableConcept = CodeableConcept(coding = listOf(Coding(code="AidRequisition", system = Uri("http://curafhir.dk/p")))),
    var createdBy: AidRequisition_CreatedBy,
    var deliveryDateOption: AidRequisitionDeliveryDateOptionValueSet,
    var deliveryOption: AidRequisitionDeliveryOptionValueSet,
    var intent: RequestIntent,
    var lastModifiedBy: AidRequisition_LastModifiedBy,
    var owner: Reference<CuraOrganization>,
    var shouldSendReceipt: Boolean,
    var status : TaskStatus,
    var adhocTask: Reference<AidAdhocTask>? = null,
    var aidRequisitionCallLog: List<AidRequisitionCallLog>? = null,
    var aidRequisitionContact: AidRequisitionContact? = null,
    var aidRequisitionPlannedArrival: AidRequisitionPlannedArrival? = null,
    var aidRequisitionRecipient: AidRequisitionRecipient? = null,
    var aidRequisitionRequester: AidRequisitionRequester? = null,
    var assignedCar: Coding? = null,
    var complaint: Reference<AidComplaint>? = null,
    var deliveryOrdering: UInt? = null,
    var deliveryTask: List<Reference<AidDeliveryTask>>? = null,
    var failedComment: String? = null,
    var failedReason: Coding? = null,
    var `for`: Reference<out Entity>? = null,
    var hasHeavyAid: Boolean? = null,
    var homeSuitability: String? = null,
    var importantInformation: String? = null,
    var note: Annotation? = null,
    var packOrdering: UInt? = null,
    var pickupTask: List<Reference<AidPickupTask>>? = null,
    var quarter: Coding? = null,
    var receiptSend: Boolean? = null,
    var rejectedReason: RejectedReason? = null,
    var repairTask: List<Reference<AidRepairTask>>? = null,
    var requestingMunicipality: Coding? = null,
    var serviceInspectionTask: List<Reference<AidServiceInspectionTask>>? = null,
    var unforeseenTime: Reference<AidUnforeseenTime>? = null,
    override var meta: MetaInformation? = null
) : DepotEntity {

    // Every member below is a getter rather than a stored value, so each access builds a new
    // condition or include object. A caller that configures one instance does not affect the next
    // caller.
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/AidRequisition"
        /**
         * "Basic" is also used for the default id and, as a literal, in the "Basic:" prefix of
         * every INCLUDE string below, so those strings must be edited together with this value.
         */
        override val fhirName: String = "Basic"
        override val fhirId: String = "AidRequisition"

        /**
         * Each condition takes the search parameter name as a string, and these names match the
         * property names. Renaming a property does not update them.
         */
        val SP_FOR : ReferenceCondition get() = ReferenceCondition("for")
        val SP_STATUS : TokenCondition get() = TokenCondition("status")
        /**
         * The dotted path reaches into the nested planned-arrival period instead of naming a
         * top-level property.
         */
        val SP_AIDREQUISITIONPLANNEDARRIVAL_PERIOD_END : TokenCondition get() = TokenCondition("aidRequisitionPlannedArrival.period.end")
        val SP_AIDREQUISITIONPLANNEDARRIVAL_PERIOD_START : TokenCondition get() = TokenCondition("aidRequisitionPlannedArrival.period.start")
        val SP_ADHOCTASK : ReferenceCondition get() = ReferenceCondition("adhocTask")
        val SP_ASSIGNEDCAR : TokenCondition get() = TokenCondition("assignedCar")
        val SP2_INTENT : TokenCondition get() = TokenCondition("intent")
        val SP2_OWNER: ReferenceCondition get() = ReferenceCondition("owner")
        val SP2_REQUESTINGMUNICIPALITY : TokenCondition get() = TokenCondition("requestingMunicipality")
        val SP2_NOTE: TokenCondition get() = TokenCondition("note")
        val SP2_CREATEDBY: TokenCondition get() = TokenCondition("createdBy")
        val SP2_LASTMODIFIEDBY: TokenCondition get() = TokenCondition("lastModifiedBy")
        /**
         * SP2_DELIVERYTASK builds the same ReferenceCondition("deliveryTask") as SP_DELIVERYTASK
         * further down. The same holds for the repair, pickup and service inspection pairs, so
         * either name gives an equal condition.
         */
        val SP2_DELIVERYTASK: ReferenceCondition get() = ReferenceCondition("deliveryTask")
        val SP2_REPAIRTASK: ReferenceCondition get() = ReferenceCondition("repairTask")
        val SP2_PICKUPTASK: ReferenceCondition get() = ReferenceCondition("pickupTask")
        val SP2_SERVICEINSPECTIONTASK: ReferenceCondition get() = ReferenceCondition("serviceInspectionTask")
        val SP2_AIDREQUISITIONRECIPIENT: TokenCondition get() = TokenCondition("aidRequisitionRecipient")
        val SP2_AIDREQUISITIONCALLLOG: TokenCondition get() = TokenCondition("aidRequisitionCallLog")
        val SP2_AIDREQUISITIONCONTACT: TokenCondition get() = TokenCondition("aidRequisitionContact")
        val SP2_CALLBEFOREARRIVAL: BooleanCondition get() = BooleanCondition("callBeforeArrival")
        val SP2_ACUTE: BooleanCondition get() = BooleanCondition("acute")
        val SP2_AIDREQUISITIONPLANNEDARRIVAL: TokenCondition get() = TokenCondition("aidRequisitionPlannedArrival")
        val SP2_ADDRESS: TokenCondition get() = TokenCondition("address")
        val SP2_QUARTER: TokenCondition get() = TokenCondition("quarter")
        val SP2_HASHEAVYAID: BooleanCondition get() = BooleanCondition("hasHeavyAid")
        val SP2_HOMESUITABILITY: StringCondition get() = StringCondition("homeSuitability")
        val SP2_FAILEDREASON: TokenCondition get() = TokenCondition("failedReason")
        val SP2_FAILEDCOMMENT: StringCondition get() = StringCondition("failedComment")
        val SP2_SHOULDSENDRECEIPT: BooleanCondition get() = BooleanCondition("shouldSendReceipt")
        val SP2_RECEIPTSEND: BooleanCondition get() = BooleanCondition("receiptSend")
        val SP2_IMPORTANTINFORMATION: StringCondition get() = StringCondition("importantInformation")
        val SP2_DELIVERYOPTION: TokenCondition get() = TokenCondition("deliveryOption")
        val SP2_DELIVERYDATEOPTION: TokenCondition get() = TokenCondition("deliveryDateOption")
        val SP2_COMPLAINT: ReferenceCondition get() = ReferenceCondition("complaint")
        val SP2_UNFORESEENTIME: ReferenceCondition get() = ReferenceCondition("unforeseenTime")
        val SP2_REJECTEDREASON: TokenCondition get() = TokenCondition("rejectedReason")
        val SP2_DELIVERYORDERING: TokenCondition get() = TokenCondition("deliveryOrdering")
        val SP2_PACKORDERING: TokenCondition get() = TokenCondition("packOrdering")
        val SP2_AIDREQUISITIONREQUESTER: TokenCondition get() = TokenCondition("aidRequisitionRequester")

        /**
         * SP2_CODE targets the fixed code property. Identifier, subject, author and created name
         * search parameters that have no matching constructor property in this class.
         */
        val SP2_CODE: StringCondition get() = StringCondition("code")
        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
        val SP2_SUBJECT : ReferenceCondition get() = ReferenceCondition("subject")
        val SP2_AUTHOR : ReferenceCondition get() = ReferenceCondition("author")
        val SP2_CREATED: DateTimeCondition get() = DateTimeCondition("created")
        val SP_PICKUPTASK : ReferenceCondition get() = ReferenceCondition("pickupTask")
        val SP_DELIVERYTASK : ReferenceCondition get() = ReferenceCondition("deliveryTask")
        val SP_REPAIRTASK : ReferenceCondition get() = ReferenceCondition("repairTask")
        val SP_SERVICEINSPECTIONTASK : ReferenceCondition get() = ReferenceCondition("serviceInspectionTask")


        /**
         * An include names the source resource type and the reference parameter, separated by a
         * colon, so a search can return the referenced entities along with the matching
         * requisitions.
         */
        val INCLUDE_FOR: SearchInclude get() = SearchInclude("Basic:for")
        val INCLUDE_OWNER: SearchInclude get() = SearchInclude("Basic:owner")
        /**
         * This include follows the assigner reference inside the createdBy element, not a
         * top-level reference of the requisition.
         */
        val INCLUDE_AIDREQUISITION_CREATEDBY_ASSIGNER: SearchInclude get() = SearchInclude("Basic:AidRequisition_CreatedBy.assigner")
        val INCLUDE_DELIVERYTASK: SearchInclude get() = SearchInclude("Basic:deliveryTask")
        val INCLUDE_REPAIRTASK: SearchInclude get() = SearchInclude("Basic:repairTask")
        val INCLUDE_PICKUPTASK: SearchInclude get() = SearchInclude("Basic:pickupTask")
        val INCLUDE_ADHOCTASK: SearchInclude get() = SearchInclude("Basic:adhocTask")
        val INCLUDE_SERVICEINSPECTIONTASK : SearchInclude get() = SearchInclude("Basic:serviceInspectionTask")
        val INCLUDE_COMPLAINT : SearchInclude get() = SearchInclude("Basic:complaint")
        val INCLUDE_UNFORESEENTIME : SearchInclude get() = SearchInclude("Basic:unforeseenTime")

    }

    // The reference is built from id at each access, so after id is reassigned, later reads point
    // to the new id.
    val reference: Reference<AidRequisition>
        get() = Reference(id)
}
