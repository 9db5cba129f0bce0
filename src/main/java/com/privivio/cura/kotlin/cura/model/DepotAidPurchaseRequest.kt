/*
 * Models a depot aid purchase order as a serializable CuraEntity mapped onto the FHIR
 * SupplyRequest resource. Its required fields hold the ordered aid kind, the supplier, the order
 * status and the ordered and received quantities, and the other fields are optional dates and
 * notes. The companion supplies the FHIR name, profile and id for the entity framework. It also
 * offers SearchInclude values that bring the referenced resources into a search. getReference
 * turns the current id into a typed reference that other entities can hold.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.AidPurchaseOrderStatus
import com.privivio.cura.kotlin.valuesets.dstu2.SupplyRequestStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidPurchaseRequest(
	override var id             : Id = Id.create(fhirName),
	var identifier       : Identifier,
	var orderedItem: Reference<DepotAidKind>,
	var purchaseOrderStatus: AidPurchaseOrderStatus,
	var purchaseQuantity: Int,
	var receivedQuantity: Int,
	var supplier: Reference<DepotAidSupplier>,
	var adjustmentDescription   : String? = null,
	var comment: String? = null,
	var date: LocalDateTime? = null,
	var expectedDeliveryDate: LocalDate? = null,
	var purchaseFor: Reference<DepotAidDeliveryTask>? = null,
	var receptionDate: LocalDate? = null,
	var status   : SupplyRequestStatusEnum? = null,
	var stockDate: LocalDate? = null,
	override var meta         : MetaInformation? = null

) : CuraEntity {

	companion object : EntityCompanion
	{
		override val fhirProfile: String
			get() {
				return "http://curafhir.dk/p/DepotAidPurchaseRequest"
		}

		override val fhirName: String
			get() {
				return "SupplyRequest"
		}

		override val fhirId: String
			get() {
				return "DepotAidPurchaseRequest"
		}

		 // Each include names a SupplyRequest reference field, so a search can return the
		 // referenced resources alongside the requests. Each access builds a new object.
		 val INCLUDE_PURCHASEFOR : SearchInclude
			get() {
				return SearchInclude("SupplyRequest:purchaseFor")
		}
		 val INCLUDE_ORDEREDITEM : SearchInclude
			get() {
				return SearchInclude("SupplyRequest:orderedItem")
		}
		 val INCLUDE_SUPPLIER : SearchInclude
			get() {
				return SearchInclude("SupplyRequest:supplier")
		}

	}

	/**
	 * Both timestamp overrides only defer to the CuraEntity implementations.
	 */
	override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp
	override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

	/**
	 * Wraps whatever id is current at call time.
	 */
	fun getReference(): Reference<DepotAidPurchaseRequest> {
		return Reference(id)
	}
}
