/*
 * Models a depot aid requisition as a serializable data class. Its required fields are constructor
 * parameters without defaults, and every optional detail is nullable and defaults to null. Linked
 * tasks, the complaint and the unforeseen time are held as typed References. The companion
 * supplies the resource names, the profile and the SearchInclude values that name those reference
 * paths. The reference property wraps the current id so other entities can point at this
 * requisition.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Annotation
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.AidRequisitionDeliveryDateOptionValueSet
import com.privivio.cura.kotlin.valuesets.AidRequisitionDeliveryOptionValueSet
import com.privivio.cura.kotlin.valuesets.RequestIntent
import com.privivio.cura.kotlin.valuesets.TaskStatus
import kotlinx.serialization.Serializable

/**
 * id, code, meta and every nullable field have defaults, so kotlinx.serialization treats them as
 * optional when decoding, while the remaining fields must be present. A new instance gets its id
 * from Id.create called with the companion's fhirName, and its code is a single fixed Coding.
 */
@Serializable
data class DepotAidRequisition(
    override var id: Id = Id.create(fhirName) ,
    var acute: Boolean,
    var address: CuraAddress,
    var callBeforeArrival: Boolean,
    val code: CodeableConcept = CodeableConcept(null, coding = listOf(Coding(null, code = "DepotAidRequisition", system = Uri("http://curafhir.dk/p")))),
    var createdBy: DepotAidRequisition_CreatedBy,
    var deliveryDateOption: AidRequisitionDeliveryDateOptionValueSet,
    var deliveryOption: AidRequisitionDeliveryOptionValueSet,
    var `for`: Reference<out Entity>,
    var intent: RequestIntent,
    var lastModifiedBy: DepotAidRequisition_LastModifiedBy,
    var shouldSendReceipt: Boolean,
    var status: TaskStatus,
    var adhocTask: Reference<DepotAidAdhocTask>? = null,
    var aidRequisitionCallLog: List<DepotAidRequisitionCallLog>? = null,
    var aidRequisitionContact: DepotAidRequisitionContact? = null,
    var aidRequisitionPlannedArrival: DepotAidRequisitionPlannedArrival? = null,
    var aidRequisitionRecipient: DepotAidRequisitionRecipient? = null,
    var assignedCar: Coding? = null,
    var complaint: Reference<DepotAidComplaint>? = null,
    var deliveryTask: List<Reference<DepotAidDeliveryTask>>? = null,
    var depotAidRequisitionRequester: DepotAidRequisitionRequester? = null,
    var failedComment: String? = null,
    var failedReason: Coding? = null,
    var hasHeavyAid: Boolean? = null,
    var homeSuitability: String? = null,
    var importantInformation: String? = null,
    var note: Annotation? = null,
    var pickupTask: List<Reference<DepotAidPickupTask>>? = null,
    var quarter: Coding? = null,
    var rejectedReason: RejectedReason? = null,
    var repairTask: List<Reference<DepotAidRepairTask>>? = null,
    var requestingMunicipality: Coding? = null,
    var serviceInspectionTask: List<Reference<DepotAidServiceInspectionTask>>? = null,
    var unforeseenTime: Reference<DepotAidUnforeseenTime>? = null,
    override var meta: MetaInformation? = null
    ): CuraEntity
{
    // Implementing EntityCompanion makes these values readable as DepotAidRequisition.fhirName and
    // so on, which is how the id default reaches fhirName.
    companion object : EntityCompanion
    {
        // The same "Basic" prefix begins every SearchInclude path below.
        override val fhirName = "Basic"
        // Matches the code value in the default Coding of the code field.
        override val fhirId="DepotAidRequisition"

        override val fhirProfile = "http://curafhir.dk/p/DepotAidRequisition"
        // Each include is a getter without a backing field, so every read builds a new
        // SearchInclude. The text after the colon names the property of the same name, as
        // "Basic:deliveryTask" does for deliveryTask.
        val INCLUDE_FOR get() = SearchInclude("Basic:for")
        // Unlike the others, this path goes through createdBy into its assigner.
        val INCLUDE_DEPOTAIDREQUISITION_CREATEDBY_ASSIGNER get() = SearchInclude("Basic:DepotAidRequisition_CreatedBy.assigner")
        val INCLUDE_DELIVERYTASK get() = SearchInclude("Basic:deliveryTask")
        val INCLUDE_REPAIRTASK get() = SearchInclude("Basic:repairTask")
        val INCLUDE_PICKUPTASK get() = SearchInclude("Basic:pickupTask")
        val INCLUDE_ADHOCTASK get() = SearchInclude("Basic:adhocTask")
        val INCLUDE_SERVICEINSPECTIONTASK get() = SearchInclude("Basic:serviceInspectionTask")
        val INCLUDE_COMPLAINT get() = SearchInclude("Basic:complaint")
        val INCLUDE_UNFORESEENTIME get() = SearchInclude("Basic:unforeseenTime")
    }
    // This is computed on each read, so after id is reassigned the next reference points at the
    // new id.
    val reference get() = Reference<DepotAidRequisition>(id)
}
