package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionTaskStatus
import com.privivio.cura.kotlin.depot.valuesets.SupplyRequestReason
import kotlinx.serialization.Serializable

/**
 * With kotlinx serialization, properties that have defaults may be absent from the input and then
 * take those defaults. Properties without defaults, such as orderedItem, status and the boolean
 * flags, must be present or decoding fails.
 */
@Serializable
/**
 * A task on delivering an aid item.
 *
 * @property code Identifies which type of Basic resource this is.
 * @property responsibleOrganization Indicates the organization responsible for performing the requisition task.
 * @property orderedItem Indicates the aid type to order.
 * @property orderedEntity Indicates the aid entity that is to be ordered.
 * @property shouldReturnToOwnerAfterUse Whether or not the ordered item should be returned to the owner after use.
 * @property requiresPurchase Whether or not the order requires a purchase.
 * @property requiresAdjustment Whether or not the item requires adjustment.
 * @property adjustmentDescription Description of what to do to adjust the order.
 * @property deviceEntity If a device has been sent, then the entity representing it.
 * @property aidReceipt If the item arrived, then its receipt in the system.
 * @property status Status of the order.
 * @property ownership The ownership over the order.
 * @property comment Comment given to the order.
 * @property reason Reason for the order.
 * @property taggingOnly Whether or not this is a tagging-only request.
 * @property worksheet The worksheet with which this order is associated.
 */
public data class AidDeliveryTask(
  override var id: Id = Id.create(fhirName),
  // The code field identifies which type of Basic resource this is
  val code: CodeableConcept = CodeableConcept(
    null,
    coding = listOf(Coding(null, "AidDeliveryTask", system = Uri("http://curafhir.dk/p")))
  ),
  var orderedItem: Reference<AidKind>,
  var requiresAdjustment: Boolean,
  var requiresPurchase: Boolean,
  var responsibleOrganization: Reference<CuraOrganization>,
  var shouldReturnToOwnerAfterUse: Boolean,
  var status: AidRequisitionTaskStatus,
  var taggingOnly: Boolean,
  var adjustmentDescription: String? = null,
  var aidReceipt: Reference<AidReceipt>? = null,
  var basedOn: Identifier? = null,
  var comment: String? = null,
  var deviceEntity: Reference<AidEntity>? = null,
  var orderedEntity: Reference<AidEntity>? = null,
  var ownership: Coding? = null,
  var reason: SupplyRequestReason? = null,
  var worksheet: Reference<AidWorksheet>? = null,
  override var meta: MetaInformation? = null
) : DepotEntity {

  /**A reference to this entity*/
  val reference: Reference<AidDeliveryTask>
    get() = Reference(id)

  /**
   * The profile, name and id below are shared by all instances and tell the data service how this
   * entity maps to a stored resource and how to search it.
   */
  public companion object : EntityCompanion {
    override val fhirProfile: String = "http://curafhir.dk/p/AidDeliveryTask"
    // The default id is built from this name, so every new task gets an id of the Basic type
    // rather than of AidDeliveryTask; changing it changes the type of every id created without an
    // explicit one.
    override val fhirName: String = "Basic"
    // This must match the code given to the default coding of the code property, since both say
    // which kind of Basic resource this is; change them together.
    override val fhirId: String = "AidDeliveryTask"

    // Each condition is a getter, so every read builds a new instance; callers can set it up for
    // one search without affecting other searches that read the same property.
    public val SP_ORDEREDITEM: ReferenceCondition get() = ReferenceCondition("orderedItem")
    public val SP_ORDEREDENTITY: ReferenceCondition get() = ReferenceCondition("orderedEntity")
    public val SP_DEVICEENTITY: ReferenceCondition get() = ReferenceCondition("deviceEntity")
    // These conditions hold only the search parameter name. The value and any matching mode are
    // supplied where the search is built.
    public val SP2_STATUS: TokenCondition get() = TokenCondition("status")
    public val SP2_RESPONSIBLEORGANIZATION: ReferenceCondition get() = ReferenceCondition("responsibleOrganization")
    public val SP2_REASON: TokenCondition get() = TokenCondition("reason")
    public val SP2_BASEDON: TokenCondition get() = TokenCondition("basedOn")
    public val SP2_REQUIRESPURCHASE: BooleanCondition get() = BooleanCondition("requiresPurchase")
    public val SP2_TAGGINGONLY: BooleanCondition get() = BooleanCondition("taggingOnly")
    public val SP2_OWNERSHIP: TokenCondition get() = TokenCondition("ownership")
    public val SP2_SHOULDRETURNTOOWNERAFTERUSE: BooleanCondition get() = BooleanCondition("shouldReturnToOwnerAfterUse")
    public val SP2_COMMENT: StringCondition get() = StringCondition("comment")
    public val SP2_REQUIRESADJUSTMENT: BooleanCondition get() = BooleanCondition("requiresAdjustment")
    public val SP2_ADJUSTMENTDESCRIPTION: StringCondition get() = StringCondition("adjustmentDescription")
    public val SP2_WORKSHEET: ReferenceCondition get() = ReferenceCondition("worksheet")
    public val SP2_AIDRECEIPT: ReferenceCondition get() = ReferenceCondition("aidReceipt")
    // The code is searched as a string here, while code itself is a CodeableConcept whose coding
    // carries the type name.
    public val SP2_CODE: StringCondition get() = StringCondition("code")
    public val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
    public val SP2_SUBJECT: ReferenceCondition get() = ReferenceCondition("subject")
    public val SP2_AUTHOR: ReferenceCondition get() = ReferenceCondition("author")
    public val SP2_CREATED: DateTimeCondition get() = DateTimeCondition("created")
    // Include paths are written with the resource type Basic, not AidDeliveryTask, because the
    // entity is stored as a Basic resource; they must follow fhirName.
    public val INCLUDE_RESPONSIBLEORGANIZATION: SearchInclude get() = SearchInclude("Basic:responsibleOrganization")
    public val INCLUDE_ORDEREDITEM: SearchInclude get() = SearchInclude("Basic:orderedItem")
    public val INCLUDE_DEVICEENTITY: SearchInclude get() = SearchInclude("Basic:deviceEntity")
    public val INCLUDE_WORKSHEET: SearchInclude get() = SearchInclude("Basic:worksheet")
    public val INCLUDE_AIDRECEIPT: SearchInclude get() = SearchInclude("Basic:aidReceipt")
    public val INCLUDE_ORDEREDENTITY: SearchInclude get() = SearchInclude("Basic:orderedEntity")
  }
}
